/*
 * Holds one user's account fields, parcelable via Parcelize; Gson fills the user id from the
 * user_id JSON key.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoBean(
    @SerializedName("user_id") val userId: String,
    var gold: Int = 0,
    val phone: String?,
    val nickName: String?,
    val isVip: Boolean = false,
    val vipEndTime: String?,
    val vipStatus: Int = 3
) : Parcelable
