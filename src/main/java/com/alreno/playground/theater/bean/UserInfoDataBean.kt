/*
 * Carries a user's info plus pay and VIP config lists, filled by Gson into private fields and read
 * through getters. The companion Parceler writes and rebuilds these fields from a Parcel.
 */
package com.alreno.playground.theater.bean

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler
import me.goldze.mvvmhabit.utils.Utils

/**
 * Parcelize writes only primary-constructor properties, so the Parceler below writes these body
 * fields; the two list beans are not Parcelable and travel as JSON.
 */
@Parcelize
class UserInfoDataBean : UserInfoBaseBean() {
    @SerializedName("user_info")
    private var userInfo: UserInfoBean? = null
    private var payConf: PayConfListBean? = null
    private var vipConf: VipConfListBean? = null
    fun getUserInfo(): UserInfoBean? = userInfo

    fun getPayConf(): PayConfListBean? = payConf

    fun getVipConf(): VipConfListBean? = vipConf

    companion object : Parceler<UserInfoDataBean> {
        /**
         * The write order must match the read order in create: the user parcelable first, then the
         * pay and VIP configs as JSON strings.
         */
        override fun UserInfoDataBean.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userInfo, flags)
            parcel.writeString(Utils.getGson().toJson(payConf))
            parcel.writeString(Utils.getGson().toJson(vipConf))
        }

        override fun create(parcel: Parcel) = UserInfoDataBean().apply {
            userInfo = parcel.readParcelable(UserInfoBean::class.java.classLoader)
            // A null config is written by Gson as JSON null and reads back as null.
            payConf = Utils.getGson().fromJson(parcel.readString(), PayConfListBean::class.java)
            vipConf = Utils.getGson().fromJson(parcel.readString(), VipConfListBean::class.java)
        }
    }
}
