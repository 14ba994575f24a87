package com.alreno.playground.theater.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler
import me.goldze.mvvmhabit.utils.Utils

/**
 * Parcelize alone writes only these constructor properties, so the Parceler below writes the whole
 * episode as its JSON, the fields held in EpisodeBaseInfoBean included.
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

): EpisodeBaseInfoBean(), Parcelable {
    companion object : Parceler<EpisodeInfoBean> {
        override fun EpisodeInfoBean.write(parcel: Parcel, flags: Int) {
            parcel.writeString(Utils.getGson().toJson(this))
        }

        override fun create(parcel: Parcel): EpisodeInfoBean =
            Utils.getGson().fromJson(parcel.readString(), EpisodeInfoBean::class.java)
    }
}
