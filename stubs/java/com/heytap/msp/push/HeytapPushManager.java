// Stand-in for OPPO Heytap push (not served): push is not supported on this device.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }
}
