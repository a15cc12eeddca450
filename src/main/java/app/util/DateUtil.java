/*
 * Formats the current time or a given Date with SimpleDateFormat, in the default time zone and
 * locale, building a new formatter on each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * DATE_TIME_PATTERN also sets the timestamp that LogUtil puts on every line through
     * nowDateTime.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd";

    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

    /**
     *  时间戳格式化
     */
    public static String nowDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        return sdf.format(date);
    }

    /**
     * get current date/time by pattern
     */
    public static String nowFormatted(String dateTimePattern) {
        Date date = new Date();
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimePattern);
        return sdf.format(date);
    }

    /**
     * format date to string
     */
    public static String formatDate(Date date, String dateTimePattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimePattern);
        return sdf.format(date);
    }
}
