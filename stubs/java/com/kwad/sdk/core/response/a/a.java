// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. Ad-info flags; the stand-in's empty ad info has none set.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;

public class a {
    public static boolean O(AdInfo info) {
        return false;
    }

    public static boolean B(AdInfo info) {
        return false;
    }

    public static boolean J(AdInfo info) {
        return false;
    }
}
