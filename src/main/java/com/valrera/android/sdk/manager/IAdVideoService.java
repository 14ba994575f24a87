package com.valrera.android.sdk.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdStatusInfo;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.xsbusi.XSAdSdk;

/**
 * A full-screen video slot (reward or full video) that XSAdSdk can pick to play.
 */
public interface IAdVideoService {
    ATAdStatusInfo checkAdStatus();

    void clearPlay();

    void preLoad();

    void showVideo(Activity activity, AdData adData, XSAdSdk.OnAdShowListner listner);

    String getVideoType();
}
