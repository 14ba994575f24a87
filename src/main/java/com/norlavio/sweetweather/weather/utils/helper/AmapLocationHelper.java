package com.norlavio.sweetweather.weather.utils.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * One location session at a time over the AMap client: init creates it, registerLoc names the
 * listener, startLocation asks for a fix and shutDown ends the session. Results are reported as
 * (longitude, latitude).
 */
public class AmapLocationHelper {

    public interface ILocationListener {
        void onLocationChanged(Double longitude, Double latitude);

        /**
         * Both values are null when the error carries no position.
         */
        void onError(Double longitude, Double latitude);
    }

    private static volatile AmapLocationHelper instance;

    private AMapLocationClient client;
    private ILocationListener listener;

    public static AmapLocationHelper getInstance() {
        if (instance == null) {
            synchronized (AmapLocationHelper.class) {
                if (instance == null) {
                    instance = new AmapLocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True when either location permission is granted.
     */
    public boolean checkPermission() {
        Context context = Utils.getContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the device's GPS or network location is switched on.
     */
    public boolean isOPen() {
        LocationManager manager = (LocationManager) Utils.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * @param onceLocation true asks for a single fix
     */
    public void init(Context context, boolean onceLocation) {
        shutDown();
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(onceLocation));
        client.setLocationListener(this::dispatch);
    }

    public void registerLoc(ILocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void shutDown() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        listener = null;
    }

    private void dispatch(AMapLocation location) {
        ILocationListener target = listener;
        if (target == null || location == null) {
            return;
        }
        if (location.getErrorCode() == 0) {
            target.onLocationChanged(location.getLongitude(), location.getLatitude());
        } else if (location.getLongitude() != 0 || location.getLatitude() != 0) {
            target.onError(location.getLongitude(), location.getLatitude());
        } else {
            target.onError(null, null);
        }
    }
}
