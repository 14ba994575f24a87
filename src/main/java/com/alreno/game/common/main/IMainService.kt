/*
 * Defines an ARouter provider contract for main-screen navigation, a run flag and a market-package
 * check, with getInstance resolving the implementation registered at SERVICE_PATH.
 */
package com.alreno.game.common.main

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface IMainService : IProvider {

    fun navToMain(context: Context, type: String? = null, uri: Uri? = null)

    fun hasRun(): Boolean

    fun setRun(isRun: Boolean)

    fun navToSplash(context: Context, uri: Uri? = null)

    /**
     * 是否市场包
     */
    fun isMarketPackage(): Boolean

    companion object {
        // 导航路由根路径
        private const val ROOT_PATH = "/main"

        const val MAIN_PATH = "$ROOT_PATH/main"

        // 服务路由，供ARouter获取服务实例
        const val SERVICE_PATH = "$ROOT_PATH/service"

        @JvmStatic
        fun getInstance(): IMainService {
            // SERVICE_PATH resolves to "/main/service". If ARouter returns null here, the non-null
            // cast throws.
            return ARouter.getInstance().build(SERVICE_PATH).navigation() as IMainService
        }
    }
}
