/*
 * Date helpers that format a date with a caller-given pattern and compare two dates by calendar
 * day.
 */
package com.talrelia.ckubt.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
    /**
     * 将时间转换成指定格式的字符串输出
     *
     * @param date   时间
     * @param format 格式(如：yyyy-MM-dd)
     * @return 返回日期字符串
     */
    public static String getFormat(Date date, String format) {
        // A new formatter is built on every call, using the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * Compares year, month and day of month in the default time zone; time of day is ignored, so
     * 00:01 and 23:59 on one day match, while the same clock time a month apart does not.
     */
    public static boolean isSameDate(Date date1, Date date2) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }

}
