// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public int realShowType;
    public AdInfo adInfo = new AdInfo();
}
