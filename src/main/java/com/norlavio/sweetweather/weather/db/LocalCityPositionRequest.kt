/*
 * Carries a city's adCode and a new sort position for it.
 */
package com.norlavio.sweetweather.weather.db

import me.goldze.mvvmhabit.utils.NonProguard

@NonProguard
data class LocalCityPositionRequest(
    val adCode : Long,
    val position : Int = 0
)
