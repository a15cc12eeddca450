package app.util;

import c.e.app.event.DataEventMessage;
import c.e.app.event.ListEventMessage;
import i.a.b.c_2;

public class EventBusUtil {
    public static void postEvent(ListEventMessage listEventMessage) {
        c_2.c().l(listEventMessage);
    }

    public static void postMessage(DataEventMessage messageEvent) {
        c_2.c().l(messageEvent);
    }

    /**
     * Checks registration first so repeated calls do not register the same subscriber twice.
     */
    public static void registerSubscriber(Object instance) {
        c_2 eventBus = c_2.c();
        if (!eventBus.j(instance)) {
            eventBus.p(instance);
        }
    }

    /**
     * Skips unregistration for objects never registered.
     */
    public static void unregisterSubscriber(Object instance) {
        c_2 eventBus = c_2.c();
        if (eventBus.j(instance)) {
            eventBus.r(instance);
        }
    }
}
