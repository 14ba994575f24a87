/*
 * Formats millisecond timestamps for display in the device's default locale and time zone. It uses
 * isToday to choose between a time-only pattern and a month-day-time pattern.
 */
package me.goldze.mvvmhabit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，时间戳单位为毫秒
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Today's times are shown as "HH:mm", other days as "MM-dd HH:mm".
     */
    public static String getTimestampString(long timestamp) {
        String pattern = isToday(timestamp) ? "HH:mm" : "MM-dd HH:mm";
        // A new SimpleDateFormat is built on every call, so no instance of that class, which is
        // not thread-safe, is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    public static boolean isToday(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        // This compares calendar year and day-of-year in the default time zone, not a 24-hour
        // window. For example, 23:59 yesterday and 00:01 today are only two minutes apart, but the
        // first still gets the "MM-dd HH:mm" pattern.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
