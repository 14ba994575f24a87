// Stand-in for AMap's location SDK (com.amap.api:location, not served by the registry). There is no
// location service here: startLocation answers, on the main thread, with error 12 (no fix), unless a
// test has set a fix with setTestFix. This is a stand-in, not the SDK.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final int ERROR_NO_FIX = 12;

    private static volatile double[] testFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * Tests only: the longitude and latitude later requests report; null clears it.
     */
    public static void setTestFix(Double longitude, Double latitude) {
        testFix = longitude == null || latitude == null ? null : new double[]{longitude, latitude};
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started || listener == null) {
                return;
            }
            double[] fix = testFix;
            AMapLocation location = new AMapLocation(fix == null ? ERROR_NO_FIX : 0);
            if (fix != null) {
                location.setLongitude(fix[0]);
                location.setLatitude(fix[1]);
            }
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
