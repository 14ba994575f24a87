package com.alreno.playground.theater.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only these constructor properties; anything held in EpisodeBaseInfoBean is not
 * written by it.
 */
@Parcelize
data class EpisodeInfoBean(
    val label: List<TheaterTagBean>? = null,
    val dramaNum: Int = 1,
    val dramaUpNum: Int = 0,

    val unlock: String? = null,

    @SerializedName("publish_hour")
    val publishHour: String? = null,
    @SerializedName("publish_num")
    val publishNum: String? = null,

    @SerializedName("unlock_text")
    val unlockText: String? = null,
    @SerializedName("ahead_text")
    val aheadText: String? = null

): EpisodeBaseInfoBean(), Parcelable
