package app.resource.ids.settings;

/** Event codes of the replies to the reads of the function-switch registers 0x2D and 0x2E. */
public class SetRightMessages {
    /**
     * Each code is its register number written twice, e.g. 0x2D then 0x2D.
     */
    public static final int primaryMessage = 0x2D2D;
    public static final int secondaryMessage = 0x2E2E;
}
