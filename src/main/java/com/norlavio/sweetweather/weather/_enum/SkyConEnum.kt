/*
 * Maps an integer sky condition code from 0 to 20 to a label and three mipmap resource ids: an
 * icon, a list item background and a full background. Callers look constants up through mapOf,
 * which never returns null.
 */
package com.norlavio.sweetweather.weather._enum

import com.norlavio.sweetweather.weather.R

/**
 * Sky condition with its description, icon and background images.
 */
enum class SkyConEnum(
    val type: Int,
    val desc: String,
    val icon: Int,
    val itemBg: Int,
    val bg: Int
) {
    /**
     * Unknown shows the sunny icon and backgrounds with a placeholder label, so an unrecognised
     * code renders as a clear sky.
     */
    Unknown(0, "--", R.mipmap.weather_ic_day_sunny, R.mipmap.weather_sunny_item_bg, R.mipmap.weather_sunny_bg),
    /**
     * Day and night variants share a label and backgrounds and differ only in icon, as codes 3 and
     * 4 also do.
     */
    DaySunny(1, "晴", R.mipmap.weather_ic_day_sunny, R.mipmap.weather_sunny_item_bg, R.mipmap.weather_sunny_bg),
    NightSunny(2, "晴", R.mipmap.weather_ic_night_sunny, R.mipmap.weather_sunny_item_bg, R.mipmap.weather_sunny_bg),
    DayCloudy(3, "多云", R.mipmap.weather_ic_day_cloudy, R.mipmap.weather_cloudy_item_bg, R.mipmap.weather_cloudy_bg),
    NightCloudy(4, "多云", R.mipmap.weather_ic_night_cloudy, R.mipmap.weather_cloudy_item_bg, R.mipmap.weather_cloudy_bg),
    Yin(5, "阴", R.mipmap.weather_ic_yin, R.mipmap.weather_yin_item_bg, R.mipmap.weather_yin_bg),
    /**
     * Smog, fog, dust and wind conditions all reuse the weather_bad backgrounds; only their icons
     * differ.
     */
    LightSmog(6, "轻度雾霾", R.mipmap.weather_ic_light_smog, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    ModerateSmog(7, "中度雾霾", R.mipmap.weather_ic_moderate_smog, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    SevereSmog(8, "重度雾霾", R.mipmap.weather_ic_heavy_smog, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    /**
     * Rain grades 9 to 12 share the rain backgrounds, and snow grades 14 to 17 share the snow
     * backgrounds.
     */
    LightRain(9, "小雨", R.mipmap.weather_ic_light_rain, R.mipmap.weather_rain_item_bg, R.mipmap.weather_rain_bg),
    ModerateRain(10, "中雨", R.mipmap.weather_ic_moderate_rain, R.mipmap.weather_rain_item_bg, R.mipmap.weather_rain_bg),
    HeavyRain(11, "大雨", R.mipmap.weather_ic_heavy_rain, R.mipmap.weather_rain_item_bg, R.mipmap.weather_rain_bg),
    RainStorm(12, "暴雨", R.mipmap.weather_ic_rainstorm, R.mipmap.weather_rain_item_bg, R.mipmap.weather_rain_bg),
    Fog(13, "雾", R.mipmap.weather_ic_fog, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    LightSnow(14, "小雪", R.mipmap.weather_ic_light_snow, R.mipmap.weather_snow_item_bg, R.mipmap.weather_snow_bg),
    ModerateSnow(15, "中雪", R.mipmap.weather_ic_moderate_snow, R.mipmap.weather_snow_item_bg, R.mipmap.weather_snow_bg),
    HeavySnow(16, "大雪", R.mipmap.weather_ic_heavy_snow, R.mipmap.weather_snow_item_bg, R.mipmap.weather_snow_bg),
    SnowStorm(17, "暴雪", R.mipmap.weather_ic_snowstorm, R.mipmap.weather_snow_item_bg, R.mipmap.weather_snow_bg),
    FloatingDust(18, "浮尘", R.mipmap.weather_ic_floating_dust, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    SandDust(19, "沙尘", R.mipmap.weather_ic_sand_dust, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg),
    HeavyWind(20, "大风", R.mipmap.weather_ic_heavy_wind, R.mipmap.weather_bad_item_bg, R.mipmap.weather_bad_bg);

    companion object {
        /**
         * Linear scan over values() for a matching type, so 9 gives LightRain and 21 gives
         * Unknown; because the codes are unique, the first match is the only one.
         */
        @JvmStatic
        fun mapOf(type: Int) = values().find {
            it.type == type
        } ?: Unknown

    }
}
