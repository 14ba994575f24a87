// Stand-in for the AnyThink (TopOn) interstitial ad (not served). No ad network is asked: a load
// fills with a plain video ad of no content (a load made while one is pending adds none), and
// showing it draws nothing and reports show, video start, video end and close. Every event goes to
// the listener set at that time, on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo ad;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (loading) return;
        loading = true;
        handler.post(() -> {
            loading = false;
            ad = new ATAdInfo(placementId, 0, null);
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public void show(Activity activity) {
        ATAdInfo shown = ad;
        ad = null;
        if (shown == null) {
            handler.post(() -> {
                if (listener != null) listener.onInterstitialAdVideoError(AdError.noFill());
            });
            return;
        }
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(shown);
            if (listener != null) listener.onInterstitialAdVideoStart(shown);
        });
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdVideoEnd(shown);
            if (listener != null) listener.onInterstitialAdClose(shown);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ad != null);
    }
}
