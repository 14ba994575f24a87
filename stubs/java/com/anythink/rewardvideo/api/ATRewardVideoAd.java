// Stand-in for the AnyThink (TopOn) rewarded video ad (not served). No ad network is asked: a load
// fills with a plain ad of no content (a load made while one is pending adds none), and showing it
// draws nothing and reports play start, reward, play end and close. Every event goes to the
// listener set at that time, on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private ATAdInfo ad;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    /** The loaded ad carries the load's user_custom_data back as its reward custom data. */
    public void load() {
        if (loading) return;
        loading = true;
        Object customData = localExtra == null ? null : localExtra.get("user_custom_data");
        handler.post(() -> {
            loading = false;
            ad = new ATAdInfo(placementId, 0, customData == null ? null : customData.toString());
            if (listener != null) listener.onRewardedVideoAdLoaded();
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
                if (listener != null) listener.onRewardedVideoAdPlayFailed(AdError.noFill(), null);
            });
            return;
        }
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(shown);
        });
        handler.post(() -> {
            if (listener != null) listener.onReward(shown);
            if (listener != null) listener.onRewardedVideoAdPlayEnd(shown);
            if (listener != null) listener.onRewardedVideoAdClosed(shown);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ad != null);
    }
}
