/*
 * Describes one VIP offer with prices, a time value and optional extras, parcelable via Parcelize.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipConfBean(
    val id: String?,
    val oriMoney: Float = 0f,
    val money: Float = 0f,
    val give: String?,
    val time: Int,
    val less: Int?

) : Parcelable
