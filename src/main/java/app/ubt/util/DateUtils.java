/*
 * Formats a date with the given pattern, using a new SimpleDateFormat on every call.
 */
package app.ubt.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
