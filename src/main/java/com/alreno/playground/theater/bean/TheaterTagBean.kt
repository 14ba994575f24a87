package com.alreno.playground.theater.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @describe  标签bean
 */
@Parcelize
data class TheaterTagBean(
    val name: String?,
    val color: String?
) : Parcelable
