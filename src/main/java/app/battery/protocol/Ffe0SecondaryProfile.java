package app.battery.protocol;

/**
 * Link for the secondary ffe0 (ffe1) layout. Like Fff0Profile, no protocol for it is known:
 * notifications are posted raw.
 */
public class Ffe0SecondaryProfile extends Fff0Profile {

    /**
     * The type name is all that sets this link apart from the Fff0 link it reuses.
     */
    @Override
    public String getType() {
        return "Ffe0Secondary";
    }
}
