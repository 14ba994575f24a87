// Stand-in for an internal part of the Kuaishou ad SDK (not served), written from the calls in
// the tree's decompiled com.kwad.sdk.b.a.a.
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ad {
    /** Whether the device is on Wi-Fi. */
    public static boolean e(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
