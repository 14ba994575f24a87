// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. SDK configuration values; no remote configuration is loaded.
package com.kwad.sdk.core.config;

public class c {
    public static boolean w() {
        return false;
    }

    public static int x() {
        return 0;
    }
}
