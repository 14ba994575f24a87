/*
 * Keeps app start-up state in one MMKV store: the init config as JSON, a launch counter and the
 * policy-agreement flag.
 */
package com.alreno.game.main

import com.google.gson.Gson
import com.alreno.game.common.main.AppInitBean
import me.goldze.mvvmhabit.utils.MMKVUtils

object AppInitConfig {

    private const val KEY_APP_INIT_CONFIG = "AppInitConfig"

    private const val KEY_LAUNCH_COUNT = "LaunchCount"

    private const val KEY_AGREE = "Agree"

    /**
     * 内存中没有时从本地缓存解析, 解析结果不写回内存.
     */
    var appInitConfig: AppInitBean? = null
        get() {
            // While nothing is held in memory, every read parses the stored JSON again.
            if (field == null) {
                val string = mmkvUtils.decodeString(KEY_APP_INIT_CONFIG)
                return if (string != null) {
                    Gson().fromJson(string, AppInitBean::class.java)
                } else {
                    null
                }
            }
            return field
        }
        private set

    /**
     * Lazy, so the store is only opened on first use, including by the getter above.
     */
    private val mmkvUtils: MMKVUtils by lazy { MMKVUtils.getInstance(KEY_APP_INIT_CONFIG) }

    fun agreePolicy() {
        mmkvUtils.encode(KEY_AGREE, true)
    }

    fun getLaunchCount(): Int {
        return mmkvUtils.decodeInt(KEY_LAUNCH_COUNT, 0)
    }

    fun isAgreePolicy(): Boolean {
        return mmkvUtils.decodeBoolean(KEY_AGREE, false)
    }

    fun launch() {
        // Read then write: each call adds one to the stored count, which starts from 0.
        mmkvUtils.encode(KEY_LAUNCH_COUNT, getLaunchCount() + 1)
    }

    fun updateAppInitConfig(appInitBean: AppInitBean?) {
        appInitConfig = appInitBean
        // Written even when the input is null, so the stored entry is replaced as well.
        mmkvUtils.encode(KEY_APP_INIT_CONFIG, Gson().toJson(appInitBean))
    }

}
