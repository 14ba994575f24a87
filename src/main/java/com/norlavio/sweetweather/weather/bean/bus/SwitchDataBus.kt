/*
 * Immutable holder for one DailyBean, which may be null.
 */
package com.norlavio.sweetweather.weather.bean.bus

import com.norlavio.sweetweather.weather.bean.DailyBean

data class SwitchDataBus(
    val currentData: DailyBean?
)
