/*
 * Six air-quality levels, ordered from EXCELLENT to POISONOUS.
 */
package com.norlavio.sweetweather.weather.widget.weatherview;

/**
 * 空气质量指数（AQI）
 */
public enum AirLevel {
    EXCELLENT, GOOD, LIGHT, MIDDLE, HIGH, POISONOUS
}
