/*
 * Immutable data holder with a required coordinate, an optional locationCity and needRefresh
 * defaulting to true.
 */
package com.norlavio.sweetweather.weather.bean.bus

import com.norlavio.sweetweather.weather.bean.LocationCityBean

data class CreateNotifyBus(
    val cityCode: Long,
    val coordinate: String,
    val locationCity: LocationCityBean?,
    val needRefresh: Boolean = true
)
