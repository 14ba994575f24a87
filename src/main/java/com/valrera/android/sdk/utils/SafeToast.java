package com.valrera.android.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast that never throws: a toast failing to show is not worth a crash.
 */
public class SafeToast {
    public static void show(Context context, String msg, int duration) {
        try {
            Toast.makeText(context, msg, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
