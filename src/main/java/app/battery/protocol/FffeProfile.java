package app.battery.protocol;

/**
 * Link for the fff0 (write fff2, notify fff1) and ffe0 (ffe1) fallback layouts. Like Fff0Profile,
 * no protocol for it is known: notifications are posted raw.
 */
public class FffeProfile extends Fff0Profile {

    @Override
    public String getType() {
        // Only the type differs. Notification handling comes unchanged from Fff0Profile.
        return "Fffe";
    }
}
