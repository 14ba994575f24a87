// Stand-in for the AnyThink (TopOn) splash ad (not served). No ad network answers: a load reports
// "no fill" on the main thread, and nothing is ever ready to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        handler.post(() -> listener.onNoAdError(AdError.noFill()));
    }

    public void show(Activity activity, ViewGroup container) {
        handler.post(() -> listener.onNoAdError(AdError.noFill()));
    }
}
