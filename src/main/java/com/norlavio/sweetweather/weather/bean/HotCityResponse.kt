package com.norlavio.sweetweather.weather.bean

import me.goldze.mvvmhabit.http.BaseArrayResponse

/**
 * The hot city list file: result holds the cities, and version changes whenever the list does.
 */
class HotCityResponse : BaseArrayResponse<SearchCityBean>() {
    var version: String? = null
}
