package com.calsario.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Device identifiers for statistics and request signing. Each getter returns null when the value
 * cannot be read (no permission, no such hardware).
 */
public class DeviceUtils {
    private static final String PREFS = "calsario_device";
    private static final String KEY_UTDID = "utdid";
    private static String utdid;

    /**
     * @param slot null for the default SIM slot, otherwise the slot index
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, Integer slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return slot == null ? tm.getImei() : tm.getImei(slot);
            }
            return tm.getDeviceId();
        } catch (SecurityException e) {
            // From Android 10 on, only privileged apps may read the IMEI.
            return null;
        }
    }

    /**
     * MAC of wlan0; Android 6+ answers a fixed placeholder to apps.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimOperatorName();
    }

    /**
     * A random id made on first use and kept in the app's preferences, so it lasts until the app
     * data is cleared.
     */
    public static synchronized String getUtdid() {
        if (utdid == null) {
            SharedPreferences sp = Utils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            utdid = sp.getString(KEY_UTDID, null);
            if (utdid == null) {
                utdid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_UTDID, utdid).apply();
            }
        }
        return utdid;
    }

    /**
     * The OAID needs a vendor identifier service that this build has none of, so it is null.
     */
    public static String getOaid() {
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
