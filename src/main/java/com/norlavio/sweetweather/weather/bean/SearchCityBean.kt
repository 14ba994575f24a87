/*
 * Search result city, identified by adCode for equality and hashing, and turned by convert into a
 * LocalCityEntity at a given list position.
 */
package com.norlavio.sweetweather.weather.bean

import androidx.room.PrimaryKey

import com.norlavio.sweetweather.weather.db.LocalCityEntity

class SearchCityBean {
    @PrimaryKey
    var adCode: Long = 0
    var name: String? = ""
    var district: String? = null
    var coordinate: String? = null
    var skycon: Int = 1
    var min: Int = 0
    var max: Int = 0

    /**
     * fullName is always empty, and a null coordinate becomes an empty string.
     */
    fun convert(pos: Int): LocalCityEntity {
        return LocalCityEntity(
            adCode = adCode,
            name = name ?: "",
            fullName = "",
            district = district,
            coordinate = coordinate ?: "",
            skycon = skycon,
            min = min,
            max = max,
            position = pos
        )
    }

    /**
     * Two results with adCode 101 are equal even if their names differ, so list and set lookups
     * treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SearchCityBean) {
            return other.adCode == this.adCode
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return adCode.hashCode()
    }

    override fun toString(): String {
        return "$adCode"
    }
}
