/*
 * Both lookups ignore the icon code and always return 0.
 */
package com.norlavio.sweetweather.weather.widget.weatherview;

public class PicUtil {

    public static int getDayWeatherPic(String iconTZ) {
        return 0;
    }

    public static int getNightWeatherPic(String iconTZ) {
        return 0;
    }

}
