package com.valrera.android.xsbusi;

import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.manager.ADRewardManager;
import com.valrera.android.sdk.manager.ADRewardManager2;

/**
 * Start-up check of the ad video services: with preloading on, both reward slots start loading.
 */
public class XSBusi {
    public static void checkService() {
        if (!XSAdSdk.isRewardVideoPreLoadEnable()) return;
        ADRewardManager.getInstance().loadRewardAd(new AdData());
        ADRewardManager2.getInstance().loadRewardAd(new AdData());
    }
}
