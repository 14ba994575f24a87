/*
 * Static helpers that format timestamps, parse date strings and turn a remaining time into
 * countdown text. The nested annotation types Format, CountdownType and CountdownSeparate hold the
 * pattern strings and int constants that the parameters are annotated with. Formatting and parsing
 * build a new SimpleDateFormat with the China locale on each call, and the second and string
 * overloads all end in format(long, String). The countdown path runs from milliseconds through
 * conversionCountdown(long, int), which picks a layout by size, into conversionCountdown(long,
 * int, int), which builds the text from whole seconds, padding units with patchZero.
 */
package com.alreno.playground.theater.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.StringUtils;

public class DateUtils {
    /**
     * 日期时间格式化常量
     */
    public @interface Format {
        /**
         * 格式化 yyyyMMdd
         */
        String YYYYMMDD = "yyyyMMdd";
        /**
         * 格式化 yyyy-MM-dd
         */
        String DATE = "yyyy-MM-dd";
        /**
         * 格式化 yyyy.MM
         */
        String YEAR_MONTH = "yyyy.MM";
        /**
         * 格式化 yyyy.MM.dd
         */
        String DOT_DATE = "yyyy.MM.dd";
        /**
         * 格式化 yyyy.MM.dd HH:mm
         */
        String DOT_DATE_MINUTE = "yyyy.MM.dd HH:mm";
        /**
         * 格式化 yyyy/MM/dd
         */
        String SLASH_DATE = "yyyy/MM/dd";
        /**
         * 格式化 MM-dd
         */
        String MONTH_DAY = "MM-dd";
        /**
         * 格式化 MM-dd HH:mm
         */
        String MONTH_DAY_MINUTE = "MM-dd HH:mm";
        /**
         * 格式化 yyyy-MM-dd HH:mm:ss
         */
        String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
        /**
         * 格式化 yyyy-MM-dd HH:mm:ss SSSS 带毫秒
         */
        String DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss SSSS";
        /**
         * 格式化 HH:mm
         */
        String HOUR_MINUTE = "HH:mm";
        /**
         * 格式化 HH时mm分
         */
        String HOUR_MINUTE_CN = "HH时mm分";
        /**
         * 格式化 HH:mm:ss
         */
        String TIME = "HH:mm:ss";
    }

    /**
     * 倒计时转换类型
     */
    public @interface CountdownType {
        /**
         * 秒数
         */
        int SECONDS = 1;
        /**
         * 分钟秒
         */
        int MINUTES_SECONDS = 2;
        /**
         * 小时分钟秒
         */
        int HOURS_MINUTES_SECONDS = 3;
        /**
         * 天小时分钟
         */
        int DAYS_HOURS_MINUTES = 4;
        /**
         * 天小时分钟秒
         */
        int DAY_HOUR_MINUTE_SECOND = 5;
    }

    /**
     * 倒计时分割方式
     */
    public @interface CountdownSeparate {
        /**
         * 分割 冒号
         */
        int COLON = 0x1;
        /**
         * 分割 中文
         */
        int CHINESE = 0x2;
    }

    /**
     * 格式化unix时间戳
     *
     * @param timestamp unix时间戳 毫秒
     * @param pattern   时间格式
     */
    public static String format(long timestamp, @Format String pattern) {
        // Returned unchanged when the catch below runs.
        String result = "";

        try {
            result = new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 格式化unix时间戳
     *
     * @param timestamp unix时间戳 秒
     * @param pattern   时间格式
     */
    public static String formatForSecond(long timestamp, @Format String pattern) {
        // Seconds become milliseconds, so 90 is formatted as 90000 ms after the epoch.
        return format(timestamp * 1000L, pattern);
    }

    /**
     * 格式化unix时间戳
     *
     * @param timestamp unix时间戳 毫秒
     * @param pattern   时间格式
     */
    public static String format(String timestamp, @Format String pattern) {
        return format(StringUtils.parseLong(timestamp), pattern);

    }

    /**
     * parse String to Date
     *
     * @param time    时间
     * @param pattern 时间格式
     */
    public static Date parse(String time, @Format String pattern) {
        try {
            // On a ParseException the stack trace is printed and null is returned, so callers must
            // check for null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化unix时间戳
     *
     * @param timestamp unix时间戳 秒
     * @param pattern   时间格式
     */
    public static String formatForSecond(String timestamp, @Format String pattern) {
        return formatForSecond(StringUtils.parseLong(timestamp), pattern);
    }

    /**
     * Pads values below 10 to two digits: 5 gives "05", 12 stays "12".
     */
    private static String patchZero(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    /**
     * 倒计时转换 中文分割
     *
     * @param timeCount 毫秒时间
     */
    public static String conversionCountdown(long timeCount) {
        // Takes milliseconds and always uses Chinese unit separators.
        return conversionCountdown(timeCount, CountdownSeparate.CHINESE);
    }

    /**
     * 倒计时转换
     *
     * @param timeSec           秒数
     * @param conversionKey     转换方式
     * @param countdownCategory 转换类型
     */
    public static String conversionCountdown(long timeSec, @CountdownType int conversionKey, @CountdownSeparate int countdownCategory) {
        // Each (int) cast applies to timeSec before the division or modulo, so the arithmetic is
        // done in int.
        switch (conversionKey) {
            case CountdownType.MINUTES_SECONDS:
                // Any separator other than CHINESE gives the colon form; 125 seconds gives "02:05"
                // or "02分05秒".
                String formatStringMS = countdownCategory == CountdownSeparate.CHINESE ? "%s分%s秒" : "%s:%s";
                return String.format(formatStringMS, patchZero((int) timeSec / 60), patchZero((int) timeSec % 60));
            case CountdownType.HOURS_MINUTES_SECONDS:
                // Here the default is reversed: any separator other than COLON gives Chinese
                // units; 3725 seconds gives "01:02:05" or "01时02分05秒".
                String formatStringHMS = countdownCategory == CountdownSeparate.COLON ? "%s:%s:%s" : "%s时%s分%s秒";
                return String.format(formatStringHMS,
                        patchZero((int) timeSec / 3600),
                        patchZero((int) timeSec % 3600 / 60),
                        patchZero((int) timeSec % 60));
            case CountdownType.DAYS_HOURS_MINUTES:
                // Seconds are dropped and the separator is ignored; 90061 seconds gives 1 day,
                // 3661 left, 1 hour, 61 left, 1 minute, so "01天01时01分".
                return String.format("%s天%s时%s分",
                        patchZero((int) timeSec / 86400),
                        patchZero((int) timeSec % 86400 / 3600),
                        patchZero(((int) timeSec % 86400) % 3600 / 60));
            case CountdownType.DAY_HOUR_MINUTE_SECOND:
                // Separator ignored as well; 90061 seconds gives "01天 01:01:01".
                return String.format("%s天 %s:%s:%s",
                        patchZero((int) timeSec / 86400),
                        patchZero((int) timeSec % 86400 / 3600),
                        patchZero(((int) timeSec % 86400) % 3600 / 60),
                        patchZero((int) timeSec % 60));
            default:
                // SECONDS and any unknown type print the raw count, with a 秒 suffix only for
                // CHINESE.
                return countdownCategory == CountdownSeparate.CHINESE ? timeSec + "秒" : String.valueOf(timeSec);
        }
    }

    /**
     * 根据时间判断返回时间格式化
     *
     * @param timeCount 毫秒时间
     * @param category  时间分割方式
     */
    public static String conversionCountdown(long timeCount, @CountdownSeparate int category) {
        int conversionKey;
        // 86400000 ms is one day and 3600000 ms one hour; 5400000 ms picks hours-minutes-seconds
        // and, with CHINESE, yields "01时30分00秒".
        if (timeCount >= 86400000) {
            conversionKey = CountdownType.DAYS_HOURS_MINUTES;
        } else if (timeCount >= 3600000) {
            conversionKey = CountdownType.HOURS_MINUTES_SECONDS;
        } else {
            // Values below one hour, negatives included, use minutes and seconds, so minutes stay
            // at or below 59 for non-negative input.
            conversionKey = CountdownType.MINUTES_SECONDS;
        }

        // Milliseconds are truncated to whole seconds, so 1999 ms counts as 1 second.
        return conversionCountdown(timeCount / 1000, conversionKey, category);
    }

    /**
     * 判断时间是否为空
     *
     * @param time yyyy-mm-dd
     */
    public static boolean isTimeEmpty(String time) {
        // The string "0" counts as empty as well, besides whatever StringUtils.isEmpty rejects.
        return StringUtils.isEmpty(time) || "0".equals(time);
    }
}
