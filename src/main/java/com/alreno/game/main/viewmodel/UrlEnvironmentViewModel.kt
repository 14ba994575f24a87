/*
 * Builds, once at construction, a label naming the active server environment followed by the API
 * base URL, exposed through envTypeStr for binding.
 */
package com.alreno.game.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.brimeto.base.property.PropertyUtils
import com.brimeto.base.utils.ConfigManager
import me.goldze.mvvmhabit.base.BaseViewModel

class UrlEnvironmentViewModel(application: Application) : BaseViewModel(application) {

    val envTypeStr: ObservableField<String> = ObservableField()

    init {
        val environmentType = PropertyUtils.environmentMap()
        val apiBaseUrl = PropertyUtils.getApiBaseUrl()
        when (environmentType) {
            ConfigManager.EnvironmentType.PRE -> {
                envTypeStr.set("当前环境：PRE " + apiBaseUrl)
            }

            ConfigManager.EnvironmentType.PRODUCT -> {
                envTypeStr.set("当前环境：正式 " + apiBaseUrl)
            }

            else -> {
                // Any environment other than PRE or PRODUCT is labeled as test.
                envTypeStr.set("当前环境：测试test " + apiBaseUrl)
            }
        }
    }
}
