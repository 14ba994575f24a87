/*
 * Keeps a token and a travel id in memory, backed by an MMKV store named by USER_INFO_STORE. Reads
 * check the in-memory field first and fall back to the store, so the values outlive the process.
 * saveToken writes to both places.
 */
package com.brimeto.base.utils

import android.text.TextUtils
import com.calsario.device.DeviceUtils
import me.goldze.mvvmhabit.utils.MD5Util
import me.goldze.mvvmhabit.utils.MMKVUtils

object UserManager {

    private const val USER_INFO_STORE = "user-info"
    private const val TRAVEL_ID_KEY = "travelId"
    private const val TOKEN_KEY = "token"

    /**
     * token缓存
     */
    private var token: String? = null

    /**
     * travelId缓存
     */
    private var travelIdCache: String? = null

    /**
     * userId缓存
     */
    private var userIdCache: String? = null


    /**
     * 保存token
     */
    fun saveToken(token: String) {
        // The cache is updated before the store, so later getToken calls return the new value
        // without a disk read.
        this.token = token
        MMKVUtils.getInstance(USER_INFO_STORE).encode(TOKEN_KEY, token)
    }

    /**
     * 获取token
     */
    fun getToken(): String? {
        // An empty cached token counts as missing, so the store is read again and its result, even
        // null, replaces the cache.
        if (!TextUtils.isEmpty(token)) {
            return token
        }
        val token = MMKVUtils.getInstance(USER_INFO_STORE).decodeString(TOKEN_KEY)
        this.token = token
        return this.token
    }

    /**
     * 获取travelId
     */
    fun getTravelId(): String? {
        if (!TextUtils.isEmpty(travelIdCache)) {
            return travelIdCache
        }
        val travelId = MMKVUtils.getInstance(USER_INFO_STORE).decodeString(TRAVEL_ID_KEY)
        if (!TextUtils.isEmpty(travelId)) {
            travelIdCache = travelId
            return travelIdCache
        }
        // With nothing stored, the id comes from the device utdid, hashed with MD5 and persisted;
        // if the utdid is empty, nothing is saved and that empty value is returned.
        travelIdCache = DeviceUtils.getUtdid()
        if (!TextUtils.isEmpty(travelIdCache)) {
            travelIdCache = MD5Util.md5(travelIdCache!!.toByteArray())
            MMKVUtils.getInstance(USER_INFO_STORE).encode(TRAVEL_ID_KEY, travelIdCache)
        }
        return travelIdCache
    }

}
