// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a.
package com.kwad.sdk.b.kwai;

import android.content.Context;

import com.kwad.sdk.mvp.Presenter;

public class g extends Presenter {
    /** Whether the extra presenter may be added: never, since the stand-in's plain ad has no part for it. */
    public static boolean a(Context context) {
        return false;
    }
}
