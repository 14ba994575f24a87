/*
 * Shows ads of the "interstitial" placement on a given activity, keeping one ad instance tied
 * through a weak reference to the activity it was built for. When the activity changes, the
 * instance is dropped and rebuilt. The ad is then shown at once if cached, or loaded and shown
 * from the load callback. setListner replaces the single listener for each request, and each show
 * starts loading the next ad.
 */
package com.valrera.android.sdk.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;

public class ADInterstitialManager {

    private ATInterstitial mInterstitialAd;

    private static ADInterstitialManager adManager;
    private String TAG = "ad_store";

    /**
     * Weak, so this singleton does not keep a finished activity from being garbage collected.
     */
    private WeakReference<Activity> showActivity;

    public static ADInterstitialManager getInstance() {
        if (adManager == null) {
            adManager = new ADInterstitialManager();
        }
        return adManager;
    }

    /**
     * Replaces the ad's only listener, so from then on events reach this request's callback and
     * AdData.
     */
    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Shows only after a request had to wait for loading, and only while that activity
                // is alive and not finishing; otherwise the waiting request ends in an error.
                if (isPlay) {
                    showInterstitial(showActivity == null ? null : showActivity.get(), adData, listner);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // Starts loading the next ad as soon as this one shows; that load does not show
                // it, since this listener was bound with isPlay false.
                mInterstitialAd.load();
                if (listner != null) {
                    if(atAdInfo != null) {
                        adData.setAdSourceId(atAdInfo.getAdsourceId());
                    }
                    // adShow here and startPlay on video start can both reach the callback for a
                    // single ad.
                    listner.adShow(adData);
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (listner != null) {
                    // Closing always counts as rewarded.
                    listner.reward(true, adData);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                if (listner != null) {
                    if(atAdInfo != null) {
                        adData.setAdSourceId(atAdInfo.getAdsourceId());
                    }
                    listner.startPlay(adData);
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
            }
        });
    }

    /**
     * 显示广告
     */
    public void showInterstitial(Activity activity, AdData adData, XSAdSdk.OnAdShowListner listner) {
        // Nothing is loaded or shown for a missing or finishing activity: the request ends in an
        // error.
        if (activity == null || activity.isFinishing()) {
            if (listner != null) {
                // This error carries a null code, while SDK failures pass the AdError code.
                listner.error(null, adData);
            }
            return;
        }

        // 展示页面变化时重新创建广告实例
        if (showActivity == null || showActivity.get() == null || showActivity.get().hashCode() != activity.hashCode()) {
            if (showActivity != null) {
                showActivity.clear();
            }
            showActivity = new WeakReference<>(activity);
            mInterstitialAd = null;
        }

        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, AdID.getAdID("interstitial"));
        }
        //广告素材 ready 状态的返回值为 true 时，素材已经缓存好
        if (mInterstitialAd.isAdReady()) {
            setListner(false, adData, listner);
            mInterstitialAd.show(activity);
        } else {
            // onInterstitialAdLoaded calls this method again with the stored activity, which then
            // takes the ready branch.
            setListner(true, adData, listner);
            mInterstitialAd.load();
        }
    }
}
