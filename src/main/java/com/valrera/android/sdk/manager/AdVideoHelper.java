package com.valrera.android.sdk.manager;

import android.app.Activity;

import com.valrera.android.sdk.utils.UnityNative;

import java.lang.ref.WeakReference;

/**
 * Shared state of the video slots. mainActivity is never null itself; it refers to the main
 * activity while that one is alive (see ValreRaApplication).
 */
public class AdVideoHelper {
    public static WeakReference<Activity> mainActivity = new WeakReference<>(null);

    private static AdVideoHelper instance;

    public static synchronized AdVideoHelper getInstance() {
        if (instance == null) {
            instance = new AdVideoHelper();
        }
        return instance;
    }

    public void onVideoPlay(double ecpm) {
        UnityNative.OnEvent("AD_VIDEO_PLAY:" + ecpm);
    }
}
