package com.valrera.android.xsbusi.utils;

import android.os.SystemClock;

public class Utils {
    private static long lastClickTime;

    /** True for a click within 1 s of the last one that was let through. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
