/*
 * Implements the theater service bound to the router path /theater/service, forwarding client,
 * token, navigation and init requests to theater helpers. Recharge is the multi-step flow: it logs
 * a click, fetches pay parameters for the activity id and hands them to the WXSDKManger pay API.
 * On payment success it records the payment, then queries the order result and refreshes user
 * info. The order-result message reaches the caller only through the optional callback; cancel and
 * failure are only logged.
 */
package com.alreno.playground.theater

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimeto.base.function.Func1
import com.calsario.StatisticsUtils
import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXSDKManger
import com.valrera.android.xsbusi.XSSdk
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.AppInitHelper
import com.alreno.playground.theater.network.HttpManager
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.TheaterMainActivity
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.network.RetrofitClient
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.Utils

@Route(path = "/theater/service")
class TheaterService : ITheaterService {
    /**
     * Nothing to set up when the router creates this service.
     */
    override fun init(context: Context?) {

    }

    override fun getTheaterClient(): RetrofitClient {
        return HttpManager.getInstance().defaultClient;
    }

    override fun getTheaterToken(): String {
        // Callers get an empty string, never null, when no token is stored.
        return TheaterUserManager.getToken() ?: ""
    }

    override fun navTheaterList(vid: String, id: String?) {
        // An empty or null id becomes "-1", so the list opens with -1; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        var dramaNum = if (TextUtils.isEmpty(id)) "-1" else id
        EpisodePlayListActivity.launch(vid, Integer.valueOf(dramaNum))

    }

    override fun navToMain(context: Context, mainTabInt: Int?, uri: Uri?, categoryId: String?) {
        // The tab defaults to 1 when none is given; the context argument is not used.
        TheaterMainActivity.startActivity(mainTabInt ?: 1, uri, categoryId);
    }

    override fun rechargeByAid(viewModel: BaseViewModel?, aid: String, money: String, callback: Func1<String>?) {
        // The click is logged before any network request, so it is recorded even if fetching pay
        // parameters fails.
        StatisticsUtils.onClickEvent(
            AppManager.getAppManager().currentActivity, "clickRechargeActivity",
            hashMapOf<String, Any>("recharge_value" to money, "activity_id" to aid, "source" to "activity")
        )

        TheaterModel.getPayParamByAid(viewModel?.lifecycleProvider, aid)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PayParamsBean>>(viewModel) {
                override fun onBusinessSuccess(response: BaseResponse<PayParamsBean>) {
                    WXSDKManger.getInstance().payAPI.pay(response.result, object : SDKCallBack {
                        override fun onSuccess() {
                            // A missing order id is reported as an empty string rather than
                            // skipping the payment record.
                            var orderId = response.result?.orderId ?: ""
                            XSSdk.onPayment(orderId, money, response.servertime * 1000, "recharge")

                            StatisticsUtils.onEventPost(
                                AppManager.getAppManager().currentActivity, "activityPaySuccess",
                                null, hashMapOf<String, Any>("recharge_value" to money, "order_id" to (response.result?.orderId ?: ""), "activity_id" to aid, "source" to "activity")
                            )

                            // The order query and user-info refresh are queued on the handler
                            // rather than run inside the pay callback.
                            Utils.getHandler().post(object : Runnable {
                                override fun run() {
                                    TheaterModel
                                        .getOrderRet(viewModel?.lifecycleProvider, response.result?.orderId ?: "")
                                        .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<OrderPayRetBean>>(viewModel) {
                                            override fun onBusinessSuccess(response: BaseResponse<OrderPayRetBean>) {
                                                // The server message wins; otherwise one is built
                                                // from gold, e.g. gold 100 gives 获得100K币,…, and a
                                                // null gold prints as null.
                                                var actMsg = response.result?.actMsg
                                                    ?: "获得${response.result?.gold}K币,可在我的页面查看充值详情~"

                                                // The callback fires only here, after a successful
                                                // order query; cancel and failure never reach it.
                                                callback?.run(actMsg)
                                            }
                                        })

                                    // Started alongside the order query, not after it completes.
                                    TheaterModel.getUserInfo()
                                }
                            })
                            KLog.d("支付成功")
                        }

                        override fun onCancel() {
                            KLog.d("取消支付")
                        }

                        override fun onFailure(msg: String?) {
                            KLog.d("支付失败")
                        }
                    })

                    // Posted as soon as pay parameters arrive, whatever payment outcome the SDK
                    // callback later reports.
                    StatisticsUtils.onEventPost(
                        AppManager.getAppManager().currentActivity, "getActivityOrderIdSuccess",
                        null, hashMapOf<String, Any>("recharge_value" to money, "order_id" to (response.result?.orderId ?: ""), "activity_id" to aid, "source" to "activity")
                    )
                }

            })
    }

    override fun requestTheaterInit() {
        AppInitHelper.requestAppInit()
    }

}
