/*
 * Reads device details, and reads or writes SDK values in the "xsbusisdk_common" preferences, all
 * through ValreRaApplication.mApplication, which must be set first. OnEvent only writes the event
 * to the debug log under the tag XSBusi.
 */
package com.valrera.android.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.valrera.android.sdk.ValreRaApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Device data and the registration result (tdid) of the ad SDK, kept in "xsbusisdk_common".
 */
public class UnityNative {
    private static final String TAG = "XSBusi";

    public static void OnEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    public static String getTdid() {
        // Returns an empty string until saveTDID has stored a value.
        return prefs().getString("tdid", "");
    }

    public static void saveTDID(String tdid) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // already see the new value.
        prefs().edit().putString("tdid", tdid).apply();
    }

    public static void saveTDCode(int code) {
        prefs().edit().putInt("tdcode", code).apply();
    }

    public static void savePermission(int permission) {
        prefs().edit().putInt("permission", permission).apply();
    }

    public static JSONObject GetDeviceInfo() throws JSONException {
        DisplayMetrics metrics = ValreRaApplication.mApplication.getResources().getDisplayMetrics();
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        info.put("sdk", Build.VERSION.SDK_INT);
        // Built from the resource display metrics as width x height in pixels, for example
        // "1080x2340".
        info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        return info;
    }

    /**
     * The Android id, or a random id made once and kept when the device gives none.
     */
    public static String getUdid() {
        String id = Settings.Secure.getString(ValreRaApplication.mApplication.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty Android id falls through to the stored id.
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences sp = prefs();
        id = sp.getString("udid", null);
        // The random id is made once and kept, so later calls and getPhoneID return the same id
        // until app data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("udid", id).apply();
        }
        return id;
    }

    public static String getPhoneID() {
        return getUdid();
    }

    /**
     * TrackingIOHelper uses the same preferences file for its activation flag.
     */
    private static SharedPreferences prefs() {
        return ValreRaApplication.mApplication.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
    }
}
