/*
 * Shifts a latitude/longitude pair by an offset derived from the point's distance to 35°N 105°E
 * and returns the shifted pair. delta takes offsets from that reference point and feeds them to
 * transformLat and transformLon to get metre shifts. It converts those shifts to degrees with
 * ellipsoid radii at the input latitude and subtracts them. The shift is evaluated once at the
 * input point and is not refined further.
 */
package com.norlavio.sweetweather.weather.utils.helper;

import java.util.HashMap;

/**
 * 高德坐标系转84坐标系。
 */

public class GaoDeToGps {

    /**
     * Shared by all three methods, both for degree-to-radian conversion and inside the sine terms.
     */
    double pi = 3.1415926535897932384626;

    /**
     * Each call returns a new map with keys "lat" and "lon"; note that the helpers take the
     * longitude offset first.
     */
    public HashMap<String, Double> delta(double lat, double lon) {
        double dLat, dLon;
        double originLon = 105.0;
        double originLat = 35.0;
        // Offsets from the reference point: lat 39.9 and lon 116.4 give latOffset 4.9 and
        // lonOffset 11.4.
        double lonOffset = lon - originLon;
        double latOffset = lat - originLat;
        double latShift = transformLat(lonOffset, latOffset);
        double lonShift = transformLon(lonOffset, latOffset);
        double radLat = lat / 180.0 * pi;
        double sinLat = Math.sin(radLat);
        /* Krasovsky 1940 */
        // a = 6378245.0, 1/f = 298.3
        // b = a * (1 - f)
        // ee = (a^2 - b^2) / a^2 = 0.006693421622965943
        // a * (1 - ee) = 6335552.717000426
        double magic = 1 - 0.006693421622965943 * sinLat * sinLat;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the metre offset latShift to degrees using the meridian radius
        // a(1-ee)/magic^1.5.
        dLat = (latShift * 180.0) / (6335552.717000426 / (magic * sqrtMagic) * pi);
        // Uses the prime-vertical radius a/sqrt(magic) scaled by cos(lat). Near ±90° latitude cos
        // is close to 0, so dLon grows without bound.
        dLon = (lonShift * 180.0) / (6378245.0 / sqrtMagic * Math.cos(radLat) * pi);
        HashMap<String, Double> result = new HashMap<>();
        // The degree shifts are subtracted, so the result moves opposite to the computed offset.
        result.put("lat", lat - dLat);
        result.put("lon", lon - dLon);
        return result;
    }

    /**
     * 纬度
     */
    public double transformLat(double lonOffset, double latOffset) {
        // Quadratic and sine terms of both offsets; abs() inside sqrt keeps the root defined for
        // points west of 105°.
        double latShift = -100.0 + 2.0 * lonOffset + 3.0 * latOffset + 0.2 * latOffset * latOffset + 0.1 * lonOffset * latOffset + 0.2 * Math.sqrt(Math.abs(lonOffset));
        latShift += (20.0 * Math.sin(6.0 * lonOffset * pi) + 20.0 * Math.sin(2.0 * lonOffset * pi)) * 2.0 / 3.0;
        latShift += (20.0 * Math.sin(latOffset * pi) + 40.0 * Math.sin(latOffset / 3.0 * pi)) * 2.0 / 3.0;
        latShift += (160.0 * Math.sin(latOffset / 12.0 * pi) + 320 * Math.sin(latOffset * pi / 30.0)) * 2.0 / 3.0;
        return latShift;
    }

    /**
     * 经度
     */
    public double transformLon(double lonOffset, double latOffset) {
        double lonShift = 300.0 + lonOffset + 2.0 * latOffset + 0.1 * lonOffset * lonOffset + 0.1 * lonOffset * latOffset + 0.1 * Math.sqrt(Math.abs(lonOffset));
        lonShift += (20.0 * Math.sin(6.0 * lonOffset * pi) + 20.0 * Math.sin(2.0 * lonOffset * pi)) * 2.0 / 3.0;
        lonShift += (20.0 * Math.sin(lonOffset * pi) + 40.0 * Math.sin(lonOffset / 3.0 * pi)) * 2.0 / 3.0;
        lonShift += (150.0 * Math.sin(lonOffset / 12.0 * pi) + 300.0 * Math.sin(lonOffset / 30.0 * pi)) * 2.0 / 3.0;
        return lonShift;
    }

}
