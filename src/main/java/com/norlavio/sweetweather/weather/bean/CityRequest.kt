/*
 * Pairs a coordinate string with a numeric adCode; both are required.
 */
package com.norlavio.sweetweather.weather.bean

data class CityRequest(
    val coordinate: String,
    val adCode: Long
)
