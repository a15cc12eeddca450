/*
 * Posts list and data event messages to the default EventBus, and registers or unregisters
 * subscribers on it after checking their current state.
 */
package app.util;

import c.e.app.event.DataEventMessage;
import c.e.app.event.ListEventMessage;
import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void postEvent(ListEventMessage listEventMessage) {
        EventBus.getDefault().post(listEventMessage);
    }

    public static void postMessage(DataEventMessage messageEvent) {
        EventBus.getDefault().post(messageEvent);
    }

    public static void registerSubscriber(Object instance) {
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws when an already registered object registers again, so this check lets
        // the call run more than once; unregisterSubscriber guards the same way.
        if (!eventBus.isRegistered(instance)) {
            eventBus.register(instance);
        }
    }

    public static void unregisterSubscriber(Object instance) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(instance)) {
            eventBus.unregister(instance);
        }
    }
}
