// Stand-in for SuperTextView's LogUtils (SuperTextView is not served): a debug log line.
package com.coorchice.library.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "SuperTextView";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
