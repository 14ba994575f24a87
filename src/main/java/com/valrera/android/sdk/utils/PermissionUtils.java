/*
 * Checks the permissions the ad SDK needs against the app's grants, through
 * ValreRaApplication.mApplication, and reports grant results as events.
 */
package com.valrera.android.sdk.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.valrera.android.sdk.ValreRaApplication;

import java.util.List;

/**
 * Runtime permissions the ad SDK asks for. getPermissionInt gives one bit per granted permission,
 * in the order of PERMISSIONS_NEED.
 */
public class PermissionUtils {
    public static final String[] PERMISSIONS_NEED = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean needPermissionRequest() {
        // With two permissions, the value with all bits set is (1 << 2) - 1 = 3. If only
        // READ_PHONE_STATE is granted the value is 1, so a request is still needed.
        return getPermissionInt() != (1 << PERMISSIONS_NEED.length) - 1;
    }

    public static int getPermissionInt() {
        int p = 0;
        for (int i = 0; i < PERMISSIONS_NEED.length; i++) {
            if (ContextCompat.checkSelfPermission(ValreRaApplication.mApplication, PERMISSIONS_NEED[i])
                    == PackageManager.PERMISSION_GRANTED) {
                // READ_PHONE_STATE sets bit 0 (value 1) and WRITE_EXTERNAL_STORAGE sets bit 1
                // (value 2).
                p |= 1 << i;
            }
        }
        return p;
    }

    public static void onPermissionGranted(List<String> permissions) {
        UnityNative.OnEvent("PERMISSION_GRANTED:" + permissions);
    }

    public static void onPermissionDenied(List<String> permissions) {
        UnityNative.OnEvent("PERMISSION_DENIED:" + permissions);
    }
}
