package com.valrera.android.xsbusi;

import com.valrera.android.sdk.utils.UnityNative;

/**
 * User and payment tracking: the bound user id and each payment are reported as events.
 */
public class XSSdk {
    public static void bindUser(String uid) {
        UnityNative.OnEvent("BIND_USER:" + uid);
    }

    /**
     * @param time server time of the payment, in ms
     * @param type "vip" or "recharge"
     */
    public static void onPayment(String orderId, String money, long time, String type) {
        UnityNative.OnEvent("PAYMENT:" + type + ":" + orderId + ":" + money);
    }
}
