package app.util;

import app.dorbelix.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the mine tab and the task checks store and show them. getToday gives the same
 * yyyy-MM-dd string as DateUtil, since stored values are compared across both.
 */
public class DateFormatter {

    public static String getToday() {
        return DateUtil.getToday();
    }

    /** Epoch milliseconds as yyyy-MM-dd. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
