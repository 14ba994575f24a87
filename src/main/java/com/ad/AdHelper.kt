/*
 * Thin wrapper that routes ad calls to the XSAdSdk, XSSplash and ValreRaApplication SDK types.
 * init hands the BaseApplication instance and two activity class names to the SDK, and the request
 * methods pass activity, source and callback on unchanged.
 */
package com.ad

import android.app.Activity
import android.content.Context
import com.valrera.android.sdk.XSSplash
import com.valrera.android.sdk.ValreRaApplication
import com.valrera.android.xsbusi.XSAdSdk
import me.goldze.mvvmhabit.base.BaseApplication

object AdHelper {
    fun init(context: Context) {
        ValreRaApplication.init(BaseApplication.getInstance(), "com.alreno.playground.theater.ui.TheaterMainActivity", "com.alreno.game.main.ui.SplashActivity")
    }

    fun requestInterstitialAd(activity: Activity, source: Int, adListenerImpl: XSAdSdk.VideoRewardCallback) {
        XSAdSdk.showInterstitial(activity, source, adListenerImpl)
    }

    fun requestRewardVideo(activity: Activity, source: Int, adListenerImpl: XSAdSdk.VideoRewardCallback) {
        XSAdSdk.showRewardVideo(activity, source, adListenerImpl)
    }

    /**
     * Only the request's activity is used here; its code id, size and timeout are not passed on.
     */
    fun requestSplashAd(request: AdRequestOption, adListener: XSSplash.XSSplashCallback): XSSplash {
        return XSSplash(request.getActivity(), adListener)
    }
}
