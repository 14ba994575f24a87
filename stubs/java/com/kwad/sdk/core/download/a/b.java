// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. The download helper of an ad's app.
package com.kwad.sdk.core.download.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b {
    private final AdTemplate template;

    public b(AdTemplate template) {
        this.template = template;
    }
}
