package com.valrera.android.xsbusi;

import android.app.Activity;

import com.anythink.core.api.ATAdStatusInfo;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.manager.ADFullManager;
import com.valrera.android.sdk.manager.ADInterstitialManager;
import com.valrera.android.sdk.manager.ADRewardManager;
import com.valrera.android.sdk.manager.ADRewardManager2;
import com.valrera.android.sdk.manager.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;

/**
 * Entry of the app's video and interstitial ads. One ad plays at a time: a request while another
 * is still going answers onAdCD.
 */
public class XSAdSdk {
    /** The network answered the request but had no ad. */
    private static final String ERROR_NO_FILL = "4001";

    private static boolean rewardVideoPreLoadEnable;
    private static boolean adShowing;

    public interface VideoRewardCallback {
        void onAdPlay();

        void onAdOver();

        void onAdError();

        void onAdCD();
    }

    public interface OnAdShowListner {
        void error(String code, AdData adData);

        void reward(boolean isReward, AdData adData);

        void startPlay(AdData adData);

        void adShow(AdData adData);
    }

    public static void setRewardVideoPreLoadEnable(boolean enable) {
        rewardVideoPreLoadEnable = enable;
    }

    public static boolean isRewardVideoPreLoadEnable() {
        return rewardVideoPreLoadEnable;
    }

    /** Errors that end a load attempt, so its timing is closed. */
    public static boolean isMindError(String code) {
        return ERROR_NO_FILL.equals(code);
    }

    /**
     * Plays the first video slot with an ad ready (Reward1, Reward2, then Full1); with none ready
     * Reward1 loads and plays.
     */
    public static void showRewardVideo(Activity activity, int source, VideoRewardCallback callback) {
        if (adShowing) {
            callback.onAdCD();
            return;
        }
        IAdVideoService[] services = {ADRewardManager.getInstance(), ADRewardManager2.getInstance(),
                ADFullManager.getInstance()};
        IAdVideoService service = services[0];
        for (IAdVideoService s : services) {
            ATAdStatusInfo status = s.checkAdStatus();
            if (status != null && status.isReady()) {
                service = s;
                break;
            }
        }
        adShowing = true;
        UnityNative.OnEvent("AD_SHOW:" + service.getVideoType() + ":" + source);
        service.showVideo(activity, new AdData(), new ShowListener(callback, service));
    }

    public static void showInterstitial(Activity activity, int source, VideoRewardCallback callback) {
        if (adShowing) {
            callback.onAdCD();
            return;
        }
        adShowing = true;
        UnityNative.OnEvent("AD_SHOW:Interstitial:" + source);
        ADInterstitialManager.getInstance().showInterstitial(activity, new AdData(), new ShowListener(callback, null));
    }

    /**
     * Turns slot events into the caller's callback: onAdPlay once, then one of onAdOver / onAdError.
     * Later events of the shared slot listener are dropped.
     */
    private static class ShowListener implements OnAdShowListner {
        private final VideoRewardCallback callback;
        private final IAdVideoService service;
        private boolean played;
        private boolean done;

        ShowListener(VideoRewardCallback callback, IAdVideoService service) {
            this.callback = callback;
            this.service = service;
        }

        @Override
        public void error(String code, AdData adData) {
            if (finish()) callback.onAdError();
        }

        @Override
        public void reward(boolean isReward, AdData adData) {
            if (!finish()) return;
            if (isReward) {
                callback.onAdOver();
            } else {
                callback.onAdError();
            }
        }

        @Override
        public void startPlay(AdData adData) {
            play();
        }

        @Override
        public void adShow(AdData adData) {
            play();
        }

        private void play() {
            if (played || done) return;
            played = true;
            callback.onAdPlay();
        }

        private boolean finish() {
            if (done) return false;
            done = true;
            adShowing = false;
            if (service != null && rewardVideoPreLoadEnable) {
                service.preLoad();
            }
            return true;
        }
    }
}
