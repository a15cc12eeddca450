/*
 * Sets up the AppLog logger with a fixed set of options and logs the resulting configuration's
 * text.
 */
package app.util;

import android.content.Context;

import logging.AppLog;

import java.util.ArrayList;

public class LogConfig {

    public static void init(Context context) {

        // The configuration's toString is what gets logged, so init prints its own settings. File
        // logging is off, while console output, thread info, class names and stack traces are on.
        // The formatter wraps an ArrayList's text in a fixed prefix and braces.
        AppLog.log(AppLog.getConfig(context)
                .setLogVisible(true)
                .setShowThreadInfo(true)
                .setGlobalTag("kestrel")
                .setSingleLine(false)
                .setShowStackTrace(true)
                .setFileName("log")
                .setFileLogVisible(false)
                .setShowClassName(true)
                .setStackDepth(6)
                .setThreadOffset(2)
                .setClassNameOffset(1)
                .setMethodOffset(0)
                .setMethodCount(3)
                .addFormatter(new AppLog.Formatter<ArrayList>() {
                    @Override
                    public String format(ArrayList list) {
                        return "ALog Formatter ArrayList { " + list.toString() + " }";
                    }
                })
                .toString());
    }
}
