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

/**
 * Loads and shows rewarded videos for the placement from AdID.getReward2AdId, with type "Reward2".
 * This object keeps its own ad instance, load timer and waiting activity, separate from the
 * "reward_video" manager. Every load goes through the private loadRewardAd, which attaches the
 * device id and fresh hashed custom data. A show either plays a cached video or stores the
 * activity and loads, after which the listener from setListner replays it. The listener reports on
 * close whether onReward fired, and each play start preloads the next video.
 */
public class ADRewardManager2 implements IAdVideoService {
    private static ADRewardManager2 adManager;
    /**
     * Start time in milliseconds of the oldest unfinished load, 0 when idle; with loads requested
     * at 2000 and 2600 and success at 5000, the report is 3000.
     */
    private volatile long loadStart = 0L;
    private ATRewardVideoAd mRewardVideoAd;

    /**
     * Held only while a show waits for loading; cleared after a direct show and by clearPlay.
     */
    private WeakReference<Activity> showActivity;
    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ADRewardManager2() {
    }

    public static ADRewardManager2 getInstance() {
        if (adManager == null) {
            adManager = new ADRewardManager2();
        }
        return adManager;
    }

    /**
     * Synchronized so only the first request after a reset records the start.
     */
    private synchronized void onAdLoadStart() {
        if(loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
    }

    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // Created anew with every setListner call, so reward state never carries from one show
            // to the next.
            private boolean rewarded = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                // Replays the waiting show only for a live, non-finishing activity; otherwise the
                // loaded video just stays cached.
                if(isPlay  && showActivity != null && showActivity.get() != null && !showActivity.get().isFinishing()){
                    showRewardedVideo(showActivity.get(), adData,listner);
                }
                // Uses the same "ADLOAD_REWARD_TIME:" event name as the other reward manager, told
                // apart only by the placement id.
                UnityNative.OnEvent("ADLOAD_REWARD_TIME:"+ AdID.getReward2AdId() +":"+(System.currentTimeMillis() - loadStart));
                loadStart = 0;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                // Other errors keep the start time, so a later success is timed from the first
                // attempt.
                if(XSAdSdk.isMindError(adError.getCode())){
                    loadStart = 0;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                if (atAdInfo != null) {
                    AdVideoHelper.getInstance().onVideoPlay(atAdInfo.getEcpm());
                }
                // Preloads the next video during playback; this listener stays bound to the
                // current show.
                loadRewardAd();
                onAdLoadStart();
                if (listner != null) {
                    if(atAdInfo != null) {
                        adData.setAdSourceId(atAdInfo.getAdsourceId());
                        // The custom data read here was generated by loadRewardAd for the load
                        // that produced this video.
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
                // Only sets the flag; onRewardedVideoAdClosed passes it to the callback.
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
        // Dropping the waiting activity means a load finishing later shows nothing.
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
            // Built with the application context; later calls reload only when no video is cached.
            mRewardVideoAd = new ATRewardVideoAd(ValreRaApplication.mApplication, AdID.getReward2AdId());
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
            // A show before loadRewardAd builds the instance with the showing activity.
            mRewardVideoAd = new ATRewardVideoAd(activity, AdID.getReward2AdId());
        }
        //广告素材 ready 状态的返回值为 true 时，素材已经缓存好
        if (mRewardVideoAd.isAdReady()) {
            setListner(false, adData, listner);

            mRewardVideoAd.show(activity);
            // Nothing waits after a direct show, so the stored activity is released.
            if(showActivity != null){
                showActivity.clear();
                showActivity = null;
            }
        } else {
            if(showActivity != null){
                showActivity.clear();
            }
            // The newest request's activity replaces any earlier waiting one.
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
        // Hash of the device id, current time, "Reward2" and a random UUID, so each load carries
        // distinct custom data.
        String userCustomData = UtilsHelper.md5(UnityNative.getPhoneID()+System.currentTimeMillis()+getVideoType()+ UUID.randomUUID().toString());

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", UnityNative.getPhoneID());
        localMap.put("user_custom_data", userCustomData);
        // Extras are set on every load so they match the request that follows.
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.load();
    }

    @Override
    public String getVideoType(){
        return "Reward2";
    }
}
