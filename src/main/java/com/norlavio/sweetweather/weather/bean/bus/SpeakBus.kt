/*
 * Immutable payload that pairs a city's code and name with a text string.
 */
package com.norlavio.sweetweather.weather.bean.bus

data class SpeakBus(
    val cityCode:Long,
    val cityName:String,
    val data :String
)
