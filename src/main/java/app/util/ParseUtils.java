/*
 * Parses numbers that may use a comma as the decimal separator and reads the app's version from
 * PackageManager. On API 24 and up, parseDouble and parseFloat first try the NumberFormat from
 * AppInitializer. Otherwise they swap commas for dots before the standard parse.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.resources.AppInitializer;

import java.text.ParseException;

public class ParseUtils {
    /**
     * 将包含,.的字符串转化为double
     */
    public static double parseDouble(String number) {
        // With no formatter, on API below 24, or after a ParseException, which is printed and not
        // rethrown, control reaches the replacement, so "3,14" becomes "3.14" and then 3.14. A
        // null number then throws NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AppInitializer.getNumberFormat() != null) {
                try {
                    return AppInitializer.getNumberFormat().parse(number).doubleValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        String format = number.replaceAll(",", ".");
        return Double.parseDouble(format);
    }

    public static float parseFloat(String number) {
        // Null or empty returns 0. Strings without a comma skip the formatter entirely, so "3.7"
        // parses as 3.7 whatever the locale.
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        if (!number.contains(",")) {
            return Float.parseFloat(number);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AppInitializer.getNumberFormat() != null) {
                try {
                    return AppInitializer.getNumberFormat().parse(number).floatValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        String format = number.replaceAll(",", ".");
        return Float.parseFloat(format);
    }

    public static int parseInt(String number) {
        // Only plain integers parse: "12" gives 12, but any comma turns into a dot that
        // Integer.parseInt rejects with NumberFormatException.
        String format = number.replaceAll(",", ".");
        return Integer.parseInt(format);
    }


    public static long getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // The int field is widened to the long return. Any exception while reading package
            // info returns 0.
            versionCode = info.versionCode; // 版本号
        } catch (Exception e) {
            return 0;
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "1.0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Any exception while reading package info returns "1.0", the same as the starting
            // value.
            versionName = info.versionName; // 版本号
        } catch (Exception e) {
            return "1.0";
        }
        return versionName;
    }
}
