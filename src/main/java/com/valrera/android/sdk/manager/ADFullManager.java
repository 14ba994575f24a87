/*
 * Keeps one lazily created full-screen interstitial ad for the "full_video" placement. It shows
 * the ad at once when a creative is cached, or loads it and shows it from the load callback. Every
 * load or show goes through setListner, which replaces the ad's single listener with one holding
 * the show-on-load flag, the AdData and the caller's callback, so only the latest request gets
 * events. The loadStart field times loads for a UnityNative.OnEvent report, and each video start
 * triggers loading of the next ad.
 */
package com.valrera.android.sdk.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.xsbusi.XSAdSdk;

public class ADFullManager implements IAdVideoService{
    private static ADFullManager adManager;
    /**
     * Start time in milliseconds of the oldest unfinished load, with 0 meaning none is running.
     * For a first load at 1000, a repeat request at 1500 and success at 3000, the reported time is
     * 2000.
     */
    private volatile long loadStart = 0L;

    private ATInterstitial mInterstitialAd;


    public static ADFullManager getInstance() {
        if (adManager == null) {
            adManager = new ADFullManager();
        }
        return adManager;
    }

    /**
     * Synchronized so two callers cannot both see 0; only the first request after a reset sets the
     * start time.
     */
    private synchronized void onAdLoadStart() {
        if(loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
    }

    /**
     * isPlay true means the ad is shown as soon as loading finishes; a null listner makes every
     * event silent for the caller.
     */
    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // showFullVideo now finds the ad ready and rebinds with isPlay false, so this
                // auto-show happens once per load.
                if(isPlay  && AdVideoHelper.mainActivity.get() != null){
                    showFullVideo(AdVideoHelper.mainActivity.get(),adData,listner);
                }
                // Event text is "ADLOAD_FULL_TIME:", then the placement id and the elapsed
                // milliseconds, joined by colons.
                UnityNative.OnEvent("ADLOAD_FULL_TIME:"+ AdID.getAdID("full_video") +":"+(System.currentTimeMillis() - loadStart));
                loadStart = 0;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                // For errors that XSAdSdk.isMindError rejects, the start time is kept, so the next
                // successful load reports time counted from the first attempt.
                if(XSAdSdk.isMindError(adError.getCode())){
                    loadStart = 0;
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (listner != null) {
                    // Closing always reports true, whether or not the video was watched to the
                    // end.
                    listner.reward(true, adData);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                if (atAdInfo != null) {
                    AdVideoHelper.getInstance().onVideoPlay(atAdInfo.getEcpm());
                }
                // Reloads while the current ad plays; the listener bound for this show has isPlay
                // false, so the new ad is only cached.
                mInterstitialAd.load();
                onAdLoadStart();
                if (listner != null) {
                    if(atAdInfo != null) {
                        // The ad source id is set before startPlay so the callback can read it.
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
    * 广告是否准备就绪
    */
    @Override
    public ATAdStatusInfo checkAdStatus(){
       // Null until loadRewardAd or showFullVideo has created the ad.
       return mInterstitialAd != null ? mInterstitialAd.checkAdStatus() : null;
    }

    /**
    * 清除播放监听
    */
    @Override
    public void clearPlay(){
        // Rebinding with nulls drops the pending callback and any show-on-load request.
        setListner(false, null, null);
    }
    /**
     * 加载广告
     */
    public void loadRewardAd(Activity activity, AdData adData) {
        //创建 ATInterstitial实例。
        if (mInterstitialAd == null) {
            // The first call creates the ad and loads it with a callback-free listener; later
            // calls load only when nothing is cached, so a ready ad is kept. The activity is used
            // only at creation.
            mInterstitialAd = new ATInterstitial(activity, AdID.getAdID("full_video"));
            setListner(false, adData, null);
            mInterstitialAd.load();
            onAdLoadStart();
        } else if (!mInterstitialAd.isAdReady()) {
            mInterstitialAd.load();
            onAdLoadStart();
        }
    }

    /**
     * 预加载
     */
    @Override
    public void preLoad(){
        // Does nothing before the ad exists; the listener is cleared first so this reload cannot
        // trigger a pending show.
        if (mInterstitialAd != null) {
            clearPlay();
            mInterstitialAd.load();
            onAdLoadStart();
        }
    }
    /**
     * 显示广告
     */
    public void showFullVideo(Activity activity, AdData adData, XSAdSdk.OnAdShowListner listner) {
        if (mInterstitialAd == null) {
            // Created without a listener; both branches below bind one before show or load.
            mInterstitialAd = new ATInterstitial(activity, AdID.getAdID("full_video"));
        }
        //广告素材 ready 状态的返回值为 true 时，素材已经缓存好
        if (mInterstitialAd.isAdReady()) {
            setListner(false, adData, listner);
            mInterstitialAd.show(activity);
        } else {
            // Not ready: the isPlay-true listener calls this method again from
            // onInterstitialAdLoaded.
            setListner(true, adData, listner);
            mInterstitialAd.load();
            onAdLoadStart();
        }
    }

    @Override
    public void showVideo(Activity activity, AdData adData, XSAdSdk.OnAdShowListner onAdShowListner) {
        showFullVideo(activity,adData,onAdShowListner);
    }

    @Override
    public String getVideoType(){
        return "Full1";
    }
}
