/*
 * Located city reply that convert turns into a LocalCityEntity.
 */
package com.norlavio.sweetweather.weather.bean

import com.norlavio.sweetweather.weather.db.LocalCityEntity

class LocationCityBean {
    var city: String? = null
    var district: String? = null
    var cityName: String? = ""
    var skycon: Int = 1
    var airQuality: Int = 1
    var temperature: TemperatureBean? = null

    /**
     * The caller supplies coordinate because this bean has none; adCode and position are fixed at
     * 0, and nulls fall back, e.g. a null temperature gives min 0 and max 0.
     */
    fun convert(coordinate: String): LocalCityEntity {
        return LocalCityEntity(
            adCode = 0,
            name = city ?: "",
            fullName = cityName ?: "",
            district = district,
            coordinate = coordinate,
            skycon = skycon,
            min = temperature?.min ?: 0,
            max = temperature?.max ?: 0,
            position = 0
        )
    }
}
