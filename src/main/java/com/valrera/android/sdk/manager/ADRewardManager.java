/*
 * Loads and shows rewarded videos for the "reward_video" placement through one lazily created ad
 * instance. Every load goes through the private loadRewardAd, which attaches the device id and
 * fresh hashed custom data, and loadStart times loads for a UnityNative.OnEvent report. A show
 * request either plays a cached video or stores the activity in showActivity and loads; the
 * listener built by setListner then replays the request. That listener records whether onReward
 * fired and reports it on close, and each play start preloads the next video.
 */
package com.valrera.android.sdk.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.valrera.android.sdk.ValreRaApplication;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.UtilsHelper;
import com.valrera.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ADRewardManager implements IAdVideoService{
    private static ADRewardManager adManager;
    /**
     * Start time in milliseconds of the oldest unfinished load, 0 when idle. onAdLoadStart sets it
     * only from 0; success, or an error accepted by XSAdSdk.isMindError, resets it.
     */
    private volatile long loadStart = 0L;

    private ATRewardVideoAd mRewardVideoAd;

    /**
     * Non-null only while a show request waits for loading; cleared after a direct show and by
     * clearPlay.
     */
    private WeakReference<Activity> showActivity;

    public static ADRewardManager getInstance() {
        if (adManager == null) {
            adManager = new ADRewardManager();
        }
        return adManager;
    }

    private synchronized void onAdLoadStart() {
        if(loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
    }

    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // Each setListner call creates a fresh listener whose flag starts false, so an earlier
            // video's reward cannot carry over to the next.
            private boolean rewarded = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                // Replays the waiting show only if its activity is still reachable and not
                // finishing; otherwise the loaded video stays cached and the callback gets
                // nothing.
                if(isPlay  && showActivity != null && showActivity.get() != null && !showActivity.get().isFinishing()){
                    showRewardedVideo(showActivity.get(), adData,listner);
                }
                // Reports "ADLOAD_REWARD_TIME:", the placement id and the elapsed milliseconds.
                UnityNative.OnEvent("ADLOAD_REWARD_TIME:"+ AdID.getAdID("reward_video") +":"+(System.currentTimeMillis() - loadStart));
                loadStart = 0;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                if(XSAdSdk.isMindError(adError.getCode())){
                    loadStart = 0;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                if (atAdInfo != null) {
                    AdVideoHelper.getInstance().onVideoPlay(atAdInfo.getEcpm());
                }
                // Preloads the next video with new custom data while this one plays; this listener
                // and its rewarded flag stay bound to the current show.
                loadRewardAd();
                onAdLoadStart();
                if (listner != null) {
                    if(atAdInfo != null) {
                        adData.setAdSourceId(atAdInfo.getAdsourceId());
                        // TransId comes from the ad info's custom data, which loadRewardAd
                        // generated for the load that produced this video.
                        adData.setTransId(atAdInfo.getRewardUserCustomData());
                    }
                    listner.startPlay(adData);

                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if (listner != null) {
                    // Reward is reported on close, granted only if onReward was received.
                    listner.reward(rewarded, adData);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Only sets the flag; the callback learns the outcome in onRewardedVideoAdClosed.
                rewarded = true;
            }
        });
    }

    /**
     * 获取状态
     */
    @Override
    public ATAdStatusInfo checkAdStatus(){
        return mRewardVideoAd != null ? mRewardVideoAd.checkAdStatus() : null;
    }

    /**
     * 清除播放相关
     */
    @Override
    public void clearPlay(){
        // Also forgets the waiting activity, so a load that finishes later cannot show a video.
        setListner(false, null, null);
        if(showActivity != null){
            showActivity.clear();
            showActivity = null;
        }
    }

    /**
     * 加载奖励视频
     */
    public void loadRewardAd(AdData adData) {
        //创建 ATRewardVideoAd实例。
        if (mRewardVideoAd == null) {
            // Built with the application context, so the instance does not depend on an activity;
            // later calls reload only when no video is cached.
            mRewardVideoAd = new ATRewardVideoAd(ValreRaApplication.mApplication, AdID.getAdID("reward_video"));
            setListner(false, adData, null);
            loadRewardAd();
            onAdLoadStart();
        } else if (!mRewardVideoAd.isAdReady()) {
            loadRewardAd();
            onAdLoadStart();
        }
    }

    /**
     * 预加载
     */
    @Override
    public void preLoad(){
        if (mRewardVideoAd != null) {
            // Skipped before the ad exists; clearing first cancels any waiting show.
            clearPlay();
            loadRewardAd();
            onAdLoadStart();
        }
    }
    /**
     * 显示广告
     */
    public void showRewardedVideo(Activity activity, AdData adData, XSAdSdk.OnAdShowListner listner) {
        if (mRewardVideoAd == null) {
            // If a show comes before loadRewardAd, the instance is built with the showing activity
            // instead.
            mRewardVideoAd = new ATRewardVideoAd(activity, AdID.getAdID("reward_video"));
        }
        //广告素材 ready 状态的返回值为 true 时，素材已经缓存好
        if (mRewardVideoAd.isAdReady()) {
            setListner(false, adData, listner);

            mRewardVideoAd.show(activity);

            // A direct show leaves nothing waiting, so the stored activity is dropped.
            if(showActivity != null){
                showActivity.clear();
                showActivity = null;
            }
        } else {
            // A newer request replaces the waiting activity, and the replay uses this one.
            if(showActivity != null){
                showActivity.clear();
            }
            showActivity = new WeakReference<>(activity);
            setListner(true, adData, listner);
            loadRewardAd();
            onAdLoadStart();
        }
    }

    @Override
    public void showVideo(Activity activity, AdData adData, XSAdSdk.OnAdShowListner onAdShowListner) {
        showRewardedVideo(activity,adData,onAdShowListner);
    }

    /**
     * 广告加载
     */
    private void loadRewardAd(){
        // Hash of the device id, current time, "Reward1" and a random UUID, so each load gets
        // distinct custom data.
        String userCustomData = UtilsHelper.md5(UnityNative.getPhoneID()+System.currentTimeMillis()+getVideoType()+ UUID.randomUUID().toString());

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", UnityNative.getPhoneID());
        localMap.put("user_custom_data", userCustomData);
        // The extras are set on every load so they match the request sent next.
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.load();

    }

    @Override
    public String getVideoType(){
        return "Reward1";
    }
}
