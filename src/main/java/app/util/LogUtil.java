/*
 * Writes messages to logcat under TAG or a given tag, each prefixed with the current date and
 * time.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static String TAG = "devlog";

    public static boolean enabled = true;

    public static void debug(String message) {
        if (enabled) {
            // This uses Log.e, the error level, as logWithTag does; logWithTag also ignores
            // enabled.
            Log.e(TAG, DateUtil.nowDateTime() + "  " + message);
        }
    }

    public static void logWithTag(String tag, String message) {
        Log.e(tag, DateUtil.nowDateTime() + "  " + message);
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, DateUtil.nowDateTime() + "  " + message);
        }
    }

}
