/*
 * Mutable per-day weather holder: day and night temperatures and sky conditions, optional wind,
 * week and date labels, and air quality defaulting to Unknown.
 */
package com.norlavio.sweetweather.weather.widget.weatherview

import com.norlavio.sweetweather.weather._enum.AirQualityEnum
import com.norlavio.sweetweather.weather._enum.SkyConEnum

class WeatherModel {
    var tempDay: Int = 0
    var tempNight: Int = 0
    var wind: WindModel? = null
    var week: String? = ""
    var date: String? = ""
    var airQuality = AirQualityEnum.Unknown
    var daySkyCon: SkyConEnum = SkyConEnum.DaySunny
    var nightSkyCon: SkyConEnum = SkyConEnum.NightSunny
}
