// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class c {
    /** The ad info of a template. */
    public static AdInfo j(AdTemplate template) {
        return template.adInfo;
    }
}
