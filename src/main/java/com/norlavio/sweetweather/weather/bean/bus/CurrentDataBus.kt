/*
 * Immutable holder of a nullable DailyBean list, a nullable city name and a city code.
 */
package com.norlavio.sweetweather.weather.bean.bus

import com.norlavio.sweetweather.weather.bean.DailyBean

data class CurrentDataBus(
    val allData: List<DailyBean>?,
    val cityName: String?,
    val cityCode: Long
)
