// Stand-in for Xiaomi MiPush (not served): MIUI push is not supported on this device.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }
}
