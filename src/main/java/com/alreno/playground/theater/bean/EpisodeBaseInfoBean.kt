/*
 * Series summary declared Parcelable. Numeric fields start at 0 except vip and end, which start at
 * 1, and string fields start as null or empty.
 */
package com.alreno.playground.theater.bean

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * 视频的基本信息
 */
@Parcelize
open class EpisodeBaseInfoBean : Parcelable {
    var discount: Int = 0
    var hot: Int = 0
    /**
     * Gson fills this from the JSON key is_rack.
     */
    @SerializedName("is_rack")
    var isRack: Int = 0
    var name: String? = null
    var originalPrice: Int = 0
    var play: Int = 0
    var price: Int = 0
    var publishCount: Int = 0
    var score: Int = 0
    var vid: String? = null

    var title: String = ""
    var thumb: String = ""
    var vip: Int = 1
    var end: Int = 1// 是否完结
    var publishRemind: String = ""
    var publishTime: String = ""
}
