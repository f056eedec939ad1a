package app.dorbelix.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as stored in the "shown today" preferences. Every method returns the same
 * yyyy-MM-dd string, because a value written by one caller is compared with another's.
 */
public class DateUtil {

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getTodayDate() {
        return getToday();
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String today() {
        return getToday();
    }

    public static String getCurrentTime() {
        return getToday();
    }

    /** A timestamp in milliseconds as yyyy-MM-dd. */
    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
