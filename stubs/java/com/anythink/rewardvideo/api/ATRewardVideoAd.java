// Stand-in for the AnyThink (TopOn) rewarded video ad (not served). No ad network answers: a load
// reports "no fill" to the listener set at that time, on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void load() {
        loading = true;
        handler.post(() -> {
            loading = false;
            if (listener != null) listener.onRewardedVideoAdFailed(AdError.noFill());
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayFailed(AdError.noFill(), null);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, false);
    }
}
