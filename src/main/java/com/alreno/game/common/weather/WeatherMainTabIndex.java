package com.alreno.game.common.weather;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页 tab 下标记录
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WeatherMainTabIndex {
    /**
     * 第一个tab
     */
    int WEATHER_TAB_FIRST = 0;
    /**
     * 第二个tab
     */
    int WEATHER_TAB_SECOND = 1;
    /**
     * 第三个tab
     */
    int WEATHER_TAB_THIRD = 2;
}
