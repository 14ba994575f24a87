// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. The interstitial's caller context, shared by its presenters.
package com.kwad.sdk.b.kwai;

import android.app.Dialog;
import android.content.Context;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class b {
    public AdTemplate a_4;
    public KsInterstitialAd.AdInteractionListener b_3;
    public Dialog c_3;
    public com.kwad.sdk.core.download.a.b d;
    public com.kwad.sdk.b.a.b e;
    public boolean f;
    public KsAdVideoPlayConfig g;
    public com.kwad.sdk.core.video.videoview.b i;
    private boolean released;

    /** Releases the context when the view is detached. */
    public void a() {
        released = true;
        b_3 = null;
        c_3 = null;
    }

    /** Size change of the view: nothing is laid out by the stand-in. */
    public void c() {
    }

    /** Whether the ad is shown in the foreground of the given context. */
    public boolean a(Context context, AdInfo adInfo) {
        return !released && adInfo != null;
    }

    /** Whether the context is a landscape screen. */
    public boolean a(Context context) {
        return context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }
}
