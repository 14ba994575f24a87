// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a.
package com.kwad.sdk.b.kwai;

import com.kwad.sdk.mvp.Presenter;

public class d extends Presenter {
}
