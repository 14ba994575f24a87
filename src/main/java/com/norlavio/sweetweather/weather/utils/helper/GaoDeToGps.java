package com.norlavio.sweetweather.weather.utils.helper;

import java.util.HashMap;

/**
 * 高德坐标系转84坐标系。
 */

public class GaoDeToGps {

    double pi = 3.1415926535897932384626;

    /**
     * Treats the input as offset coordinates and subtracts the offset computed at that same point,
     * so the result is a one-step approximation. The map holds keys "lat" and "lon".
     */
    public HashMap<String, Double> delta(double lat, double lon) {
        double dLat, dLon;
        double g = 105.0;
        double s = 35.0;
        // Offsets are measured from 105° east, 35° north, and both transform polynomials expect
        // these differences.
        double f = lon - g;
        double j = lat - s;
        double t = transformLat(f, j);
        double e = transformLon(f, j);
        double r = lat / 180.0 * pi;
        double u = Math.sin(r);
        /* Krasovsky 1940 */
        // a = 6378245.0, 1/f = 298.3
        // b = a * (1 - f)
        // ee = (a^2 - b^2) / a^2 = 0.006693421622965943
        // a * (1 - ee) = 6335552.717000426
        double n = 1 - 0.006693421622965943 * u * u;
        double o = Math.sqrt(n);
        // Converts the metre offset t to degrees using the meridian radius a(1-ee)/n^1.5.
        dLat = (t * 180.0) / (6335552.717000426 / (n * o) * pi);
        // Uses the prime-vertical radius a/sqrt(n) scaled by cos(lat). Near ±90° latitude cos is
        // close to 0, so dLon grows without bound.
        dLon = (e * 180.0) / (6378245.0 / o * Math.cos(r) * pi);
        HashMap<String, Double> h = new HashMap<>();
        h.put("lat", lat - dLat);
        h.put("lon", lon - dLon);
        return h;
    }

    /**
     * 纬度
     */
    public double transformLat(double f, double j) {
        double t = -100.0 + 2.0 * f + 3.0 * j + 0.2 * j * j + 0.1 * f * j + 0.2 * Math.sqrt(Math.abs(f));
        t += (20.0 * Math.sin(6.0 * f * pi) + 20.0 * Math.sin(2.0 * f * pi)) * 2.0 / 3.0;
        t += (20.0 * Math.sin(j * pi) + 40.0 * Math.sin(j / 3.0 * pi)) * 2.0 / 3.0;
        t += (160.0 * Math.sin(j / 12.0 * pi) + 320 * Math.sin(j * pi / 30.0)) * 2.0 / 3.0;
        return t;
    }

    /**
     * 经度
     */
    public double transformLon(double f, double j) {
        double t = 300.0 + f + 2.0 * j + 0.1 * f * f + 0.1 * f * j + 0.1 * Math.sqrt(Math.abs(f));
        t += (20.0 * Math.sin(6.0 * f * pi) + 20.0 * Math.sin(2.0 * f * pi)) * 2.0 / 3.0;
        t += (20.0 * Math.sin(f * pi) + 40.0 * Math.sin(f / 3.0 * pi)) * 2.0 / 3.0;
        t += (150.0 * Math.sin(f / 12.0 * pi) + 300.0 * Math.sin(f / 30.0 * pi)) * 2.0 / 3.0;
        return t;
    }

}
