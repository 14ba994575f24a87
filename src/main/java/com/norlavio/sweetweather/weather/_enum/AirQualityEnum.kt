/*
 * Maps an integer air quality level to a label and a color int. ResourceUtils resolves each color
 * once, when the enum class first initializes, so resources must be reachable by then.
 */
package com.norlavio.sweetweather.weather._enum

import com.norlavio.sweetweather.weather.R
import com.brimeto.base.utils.ResourceUtils

/**
 * Air quality level with its description and display color.
 */
enum class AirQualityEnum(val type: Int, val desc: String, val color: Int) {
    Unknown(0, "--", ResourceUtils.getColor(R.color.translucent)),
    Superior(1,"优",ResourceUtils.getColor(R.color.weather_air_excellent)),
    Good(2,"良",ResourceUtils.getColor(R.color.weather_air_good)),
    LightPollution(3,"轻度污染",ResourceUtils.getColor(R.color.weather_air_light_pollution)),
    ModeratePollution(4,"中度污染", ResourceUtils.getColor(R.color.weather_air_moderate_pollution)),
    SeverePollution(5,"重度污染", ResourceUtils.getColor(R.color.weather_air_terrible_pollution));


    companion object {
        /**
         * Linear scan by type; any code without a constant, such as 6 or -1, yields Unknown rather
         * than null.
         */
        @JvmStatic
        fun mapOf(type: Int) = values().find {
                    it.type == type
                } ?: Unknown

    }
}
