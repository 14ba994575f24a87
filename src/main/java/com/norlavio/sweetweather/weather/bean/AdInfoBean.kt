/*
 * Immutable pair of ad identifiers; both fields are required, non-null strings.
 */
package com.norlavio.sweetweather.weather.bean

import me.goldze.mvvmhabit.utils.NonProguard

@NonProguard
data class AdInfoBean(
    val adSenseId:String,
    val tdAdId:String
)
