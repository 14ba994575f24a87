/*
 * Data holder of a SearchCityBean whose isAdd flag stays mutable and defaults to true.
 */
package com.norlavio.sweetweather.weather.bean.bus

import com.norlavio.sweetweather.weather.bean.SearchCityBean

data class ModifyLocalCityBus(
    val cityBean: SearchCityBean,
    var isAdd: Boolean = true
)
