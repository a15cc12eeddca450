/*
 * Holds one process-wide static flag. Companion.isEnabled reads it, and writes go straight to the
 * public field.
 */
package app.floating.window;

public final class FloatState {
    public static boolean enabled;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final boolean isEnabled() {
            return FloatState.enabled;
        }

    }
}
