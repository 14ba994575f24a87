/*
 * Defines the contract through which other modules reach the theater feature: its init request,
 * navigation to its main screen and episode list, its token, its recharge flow with a result
 * callback, and its Retrofit client. Callers never construct an implementation; getInstance asks
 * ARouter for whatever provider is registered at SERVICE_PATH and casts it to this interface.
 */
package com.alreno.game.common.theater

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brimeto.base.function.Func1
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.network.RetrofitClient

/**
 * 影视剧的对外服务
 *
 */
interface ITheaterService : IProvider {


    companion object {
        private const val BASE_PATH = "/theater"
        /**
         * Both public paths share the BASE_PATH prefix, so they resolve to "/theater/service" and
         * "/theater/main".
         */
        const val SERVICE_PATH = "${BASE_PATH}/service"
        const val MAIN_PATH = "${BASE_PATH}/main"

        /**
         * Lets Java callers write ITheaterService.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): ITheaterService {
            // Each call performs a fresh router lookup, and a null or differently typed result
            // makes the cast throw.
            return ARouter.getInstance().build(SERVICE_PATH).navigation() as ITheaterService
        }

    }

    /**
     * 请求影视剧的Init接口
     */
    fun requestTheaterInit()

    /**
     * 导航到影视剧的MainActivity
     *
     * @param mainTabInt：MainActivity的TabType
     */
    fun navToMain(context: Context, mainTabInt: Int? = 1, uri: Uri? = null, categoryId: String? = null)

    /**
     * 获取影视剧的Token
     */
    fun getTheaterToken(): String

    /**
     * 影视剧支付创建订单
     *
     * @param aid 活动id
     * @param money 金额
     * @param callback 充值结果回调
     */
    fun rechargeByAid(viewModel: BaseViewModel?, aid: String, money: String, callback: Func1<String>?)

    /**
     * 导航到影视总选集页面
     */
    fun navTheaterList(vid: String, id: String?)

    /**
     * 获取影视剧的Retrofit客户端
     */
    fun getTheaterClient(): RetrofitClient
}
