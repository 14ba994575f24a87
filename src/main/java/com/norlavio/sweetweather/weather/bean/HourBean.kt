/*
 * One hourly forecast point; the JSON key dataTime is mapped onto dateTime.
 */
package com.norlavio.sweetweather.weather.bean

import com.google.gson.annotations.SerializedName

class HourBean {
    @SerializedName(value = "dataTime")
    var dateTime: String? = null
    var temperature: Int = 0
    var skycon: Int = 1
}
