/*
 * Static helpers that turn small integer level codes into display values: a background color for
 * an air-quality level and a text label for a UV level. Each is stateless and chooses by exact
 * match on the level.
 */
package com.norlavio.sweetweather.weather.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WeatherUtils {
    public enum WeatherBG {
        BIG, LARGE, SMALL, TINY
    }

    public static void setWeatherImg(WeatherBG weatherBg, ImageView iv, int weatherCode){

    }



    public static void setWeatherBG(ImageView v, int weatherCode) {

    }

    public static int getWeatherImg(int weatherCode) {


        return 0;
    }

    public static void setAirBG(ImageView imageView, TextView textView, int aqi) {

    }

    /**
     * Levels 1 through 7 each map to their own fixed color; any other value, including 0 or
     * anything above 7, gets the color of the final else branch.
     */
    public static void setAirQualityBg(View view, int aqi) {
        if (1 == aqi) {
            view.setBackgroundColor(Color.parseColor("#00e400"));
        } else if (2 == aqi) {
            view.setBackgroundColor(Color.parseColor("#ffd59418"));
        } else if (3 == aqi) {
            view.setBackgroundColor(Color.parseColor("#ffd07537"));
        } else if (4 == aqi) {
            view.setBackgroundColor(Color.parseColor("#f00000"));
        } else if (5 == aqi) {
            view.setBackgroundColor(Color.parseColor("#99004c"));
        } else if (6 == aqi) {
            view.setBackgroundColor(Color.parseColor("#7e0023"));
        } else if (7 == aqi) {
            view.setBackgroundColor(Color.parseColor("#480215"));
        } else {
            view.setBackgroundColor(Color.parseColor("#80ffffff"));
        }
    }

    public static void setAirQualityShape(Context context, View view, int aqi) {
    }

    /**
     * Levels 1 to 5 return distinct labels; any other value, such as 0 or 6, falls back to the
     * same label as level 1.
     */
    public static String getUVI(int uvi) {
        if (1 == uvi) {
            return "低";
        } else if (2 == uvi) {
            return "中等";
        } else if (3 == uvi) {
            return "高";
        } else if (4 == uvi) {
            return "甚高";
        } else if (5 == uvi) {
            return "极高";
        } else {
            return "低";
        }
    }
}
