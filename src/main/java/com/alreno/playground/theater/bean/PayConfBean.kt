/*
 * Parcelize writes these fields to a Parcel; money defaults to 0f, and the other four are nullable
 * strings.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayConfBean(
    val id: String?,
    val money: Float = 0f,
    val gold: String?,
    val giveMoney: String?,
    val tag: String?
): Parcelable
