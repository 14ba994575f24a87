// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a. Options of the interstitial's video player.
package com.kwad.sdk.b.a;

import android.content.Context;

public class b {
    private final Context context;
    private final a options;

    public b(Context context, a options) {
        this.context = context;
        this.options = options;
    }

    public static class a {
        boolean foreground;
        boolean second;
        boolean third;
        int config;

        public void a(boolean foreground) {
            this.foreground = foreground;
        }

        public void a(int config) {
            this.config = config;
        }

        public void b(boolean value) {
            this.second = value;
        }

        public void c(boolean value) {
            this.third = value;
        }
    }
}
