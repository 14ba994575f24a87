/*
 * Two drawing modes, DAY and BOTH, passed on to the temperature view.
 */
package com.norlavio.sweetweather.weather.widget.weatherview;

/**
 * 绘制类型
 */
public enum DrawType {
    DAY, BOTH
}
