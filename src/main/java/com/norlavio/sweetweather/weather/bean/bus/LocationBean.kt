/*
 * Mutable data class keeping longitude and latitude as non-null strings.
 */
package com.norlavio.sweetweather.weather.bean.bus

data class LocationBean(
    var longitude: String,
    var latitude: String
)
