/*
 * Sends a tracking start event at most once per process. The activation event is sent at most once
 * per install, remembered as a flag in the shared "xsbusisdk_common" preferences.
 */
package com.valrera.android.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrera.android.sdk.ValreRaApplication;
import com.valrera.android.sdk.utils.UnityNative;

/**
 * Install tracking: started once per process, and the activation is reported once per install.
 */
public class TrackingIOHelper {
    private static boolean inited;

    public static synchronized void init() {
        // Because the method is synchronized, the check and the set happen together, so concurrent
        // first calls still send only one event.
        if (inited) return;
        inited = true;
        UnityNative.OnEvent("TRACKING_INIT");
    }

    public static void checkReport() {
        SharedPreferences sp = ValreRaApplication.mApplication
                .getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
        if (!sp.getBoolean("trackingActiveReported", false)) {
            UnityNative.OnEvent("TRACKING_ACTIVE");
            sp.edit().putBoolean("trackingActiveReported", true).apply();
        }
    }
}
