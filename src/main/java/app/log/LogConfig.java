/*
 * Static switches and a prefix that BmobLogger.logLine reads to decide which messages it queues.
 */
package app.log;

public class LogConfig {
    public static boolean uploadEnabled = false;
    public static boolean debugEnabled = false;
    public static String logPrefix = "";
}
