// Stand-in for the AnyThink (TopOn) interstitial ad (not served). No ad network answers: a load
// reports "no fill" to the listener set at that time, on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        loading = true;
        handler.post(() -> {
            loading = false;
            if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill());
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdVideoError(AdError.noFill());
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, false);
    }
}
