/*
 * Immutable data holder; coordinate defaults to null and needChange to true.
 */
package com.norlavio.sweetweather.weather.bean.bus

data class ChangeCityViewBus(
    val adCode: Long,
    val coordinate: String? = null,
    val needChange: Boolean = true
)
