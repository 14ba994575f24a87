// Stand-in for ByteDance's HumeSDK channel reader (not served): channel reading is not rebuilt,
// so no channel is ever found.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
