package com.alreno.playground.theater.bean

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so these body fields are not parceled.
 */
@Parcelize
class UserInfoDataBean : UserInfoBaseBean() {
    /**
     * Only userInfo has a renamed JSON key; payConf and vipConf are read under their property
     * names.
     */
    @SerializedName("user_info")
    private val userInfo: UserInfoBean? = null
    private val payConf: PayConfListBean? = null
    private val vipConf: VipConfListBean? = null
    fun getUserInfo(): UserInfoBean? = userInfo

    fun getPayConf(): PayConfListBean? = payConf

    fun getVipConf(): VipConfListBean? = vipConf
}
