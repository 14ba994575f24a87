// Stand-in for the AnyThink (TopOn) splash ad (not served). No ad network is asked: a load fills
// with a plain ad of no content, and showing it draws nothing in the container and reports show,
// then dismiss, on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATAdInfo ad;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public void loadAd() {
        handler.post(() -> {
            ad = new ATAdInfo(placementId, 0, null);
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo shown = ad;
        ad = null;
        handler.post(() -> {
            if (shown == null) {
                listener.onNoAdError(AdError.noFill());
                return;
            }
            listener.onAdShow(shown);
            listener.onAdDismiss(shown, null);
        });
    }
}
