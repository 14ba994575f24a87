package me.goldze.mvvmhabit.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Returns "" for null, otherwise the string itself.
     */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns 0 for null, blank or non-numeric text.
     */
    public static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
