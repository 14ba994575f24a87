/*
 * Groups a list of HourBean points with sunrise and sunset strings.
 */
package com.norlavio.sweetweather.weather.bean

class HourlyBean {
    var hour: List<HourBean>? = null
    var sunrise: String? = null
    var sunset: String? = null
}
