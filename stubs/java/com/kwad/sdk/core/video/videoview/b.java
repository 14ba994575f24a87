// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. The interstitial's video view.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class b extends FrameLayout {
    public b(Context context) {
        super(context);
    }
}
