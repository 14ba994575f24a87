package com.valrera.android.xsbusi;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrera.android.sdk.ValreRaApplication;
import com.valrera.android.sdk.utils.UnityNative;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User and payment tracking, recorded on the device: the bound user id, and each payment with
 * the user it was made by.
 */
public class XSSdk {
    public static void bindUser(String uid) {
        prefs().edit().putString("uid", uid).apply();
        UnityNative.OnEvent("BIND_USER:" + uid);
    }

    /**
     * @param time server time of the payment, in ms
     * @param type "vip" or "recharge"
     */
    public static void onPayment(String orderId, String money, long time, String type) {
        SharedPreferences sp = prefs();
        try {
            JSONArray payments = new JSONArray(sp.getString("payments", "[]"));
            payments.put(new JSONObject()
                    .put("uid", sp.getString("uid", ""))
                    .put("orderId", orderId)
                    .put("money", money)
                    .put("time", time)
                    .put("type", type));
            sp.edit().putString("payments", payments.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityNative.OnEvent("PAYMENT:" + type + ":" + orderId + ":" + money);
    }

    private static SharedPreferences prefs() {
        return ValreRaApplication.mApplication.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
    }
}
