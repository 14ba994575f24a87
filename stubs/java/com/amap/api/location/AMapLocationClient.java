// Stand-in for AMap's location SDK (com.amap.api:location, not served by the registry). There is no
// AMap service here: startLocation reports, on the main thread, the device's newest last known
// location from Android's LocationManager, or error 12 (no fix) when it has none. A once-location
// option reports one result; otherwise a result follows every 2 s until stopped. This is a
// stand-in, not the SDK.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final int ERROR_NO_FIX = 12;
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::report);
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        Location last = lastKnown();
        AMapLocation location = new AMapLocation(last == null ? ERROR_NO_FIX : 0);
        if (last != null) {
            location.set(last);
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(this::report, INTERVAL_MS);
        }
        listener.onLocationChanged(location);
    }

    /** The most recent fix among the enabled providers; none without location permission. */
    private Location lastKnown() {
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
