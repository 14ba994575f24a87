/*
 * Keeps the user profile, the base profile and two payment config lists in an MMKV store, with a
 * memory field in front of each. Storage is read only until a non-null value is cached, and each
 * save method updates the field first and then the store. The token is held only in memory, so it
 * is empty after each process start until saveToken runs.
 */
package com.alreno.playground.theater.network

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.bean.UserInfoBaseBean
import com.alreno.playground.theater.bean.UserInfoBean
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.bean.bus.UserCoinChangeBean
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.Utils

public object TheaterUserManager {

    /**
     * 保存在手机里面的文件名
     */
    private const val SP_NAME = "theater-user-info"
    private const val KEY_USER_INFO = "userInfo"
    private const val KEY_PAY_CONF = "payConf"
    private const val KEY_VIP_PAY_CONF = "vipPayConf"
    private const val KEY_USER_INFO_BASE = "userInfoBase"

    private var payConfList: List<PayConfBean>? = null
    private var vipPayConfList: List<VipConfBean>? = null

    private var userInfo: UserInfoBean? = null
    private var userInfoBase: UserInfoBaseBean? = null
    private var token: String? = null

    /**
     * Writes the new coin count into the cached profile and persists it, then always posts the
     * balance on RxBus. With no stored profile nothing is saved and the posted value is 0, so
     * fixUserCoin(50) posts 50 only when a profile exists.
     */
    public fun fixUserCoin(coin: Int) {
        val info = getUserInfo()
        info?.apply {
            this.gold = coin
            saveUserInfo(this)
        }
        RxBus.getDefault().post(UserCoinChangeBean(info?.gold ?: 0))
    }

    public fun getPayConf(): List<PayConfBean>? {
        if (payConfList != null) {
            return payConfList
        }
        val json = MMKVUtils.getInstance(SP_NAME).decodeString(KEY_PAY_CONF)
        // When nothing is stored the JSON is null, Gson returns null and the cache stays empty, so
        // the next call reads storage again.
        payConfList = Utils.getGson().fromJson(json, object : TypeToken<List<PayConfBean>?>() {}.type)
        return payConfList
    }

    public fun getToken(): String? {
        if (!TextUtils.isEmpty(this.token)) {
            return token
        }
        return token
    }

    /**
     * Returns the cached profile, otherwise decodes it from storage. A null result is not cached,
     * so each later call decodes again.
     */
    public fun getUserInfo(): UserInfoBean? {
        if (userInfo != null) {
            return userInfo
        }
        userInfo = MMKVUtils.getInstance(SP_NAME)
            .decodeParcelable(KEY_USER_INFO, UserInfoBean::class.java)
        return userInfo
    }

    public fun getUserInfoBase(): UserInfoBaseBean? {
        if (userInfoBase != null) {
            return userInfoBase
        }
        userInfoBase = MMKVUtils.getInstance(SP_NAME)
            .decodeParcelable(KEY_USER_INFO_BASE, UserInfoBaseBean::class.java)
        return userInfoBase
    }

    public fun getVipPayConf(): List<VipConfBean>? {
        if (vipPayConfList != null) {
            return vipPayConfList
        }
        val json = MMKVUtils.getInstance(SP_NAME).decodeString(KEY_VIP_PAY_CONF)
        vipPayConfList = Utils.getGson().fromJson(json, object : TypeToken<List<VipConfBean>?>() {}.type)
        return vipPayConfList
    }

    /**
     * The list is cached as given and stored as JSON under its own key, where getPayConf reads it
     * back through Gson.
     */
    public fun savePayConf(payConf: List<PayConfBean>) {
        payConfList = payConf
        val json = Utils.getGson().toJson(payConf)
        MMKVUtils.getInstance(SP_NAME).encode(KEY_PAY_CONF, json)
    }

    public fun saveToken(token: String) {
        token?.apply {
            this@TheaterUserManager.token = this
        }
    }

    public fun saveUserInfo(userInfo: UserInfoBean) {
        this.userInfo = userInfo
        MMKVUtils.getInstance(SP_NAME)
            .encodeParcelable(KEY_USER_INFO, userInfo)
    }

    public fun saveUserInfoBase(userInfoBaseBean: UserInfoBaseBean) {
        userInfoBase = userInfoBaseBean
        MMKVUtils.getInstance(SP_NAME).encode(KEY_USER_INFO_BASE, userInfoBaseBean)
    }

    public fun saveVipPayConf(vipConf: List<VipConfBean>) {
        vipPayConfList = vipConf
        val json = Utils.getGson().toJson(vipConf)
        MMKVUtils.getInstance(SP_NAME).encode(KEY_VIP_PAY_CONF, json)
    }

}
