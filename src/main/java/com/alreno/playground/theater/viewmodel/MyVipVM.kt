/*
 * Drives the VIP recharge screen: the user picks a VipConfBean held in currentSelected from
 * VipPayBaseViewModel, and the recharge command logs a click event, then asks TheaterModel for pay
 * parameters. Those parameters go to the WeChat pay API, whose callback reports cancel, failure or
 * success. On success the payment is reported to XSSdk and the statistics service, and user info
 * is reloaded. Cancelling raises lvShowRechargeVipWarn so the view can show a warning.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import com.calsario.StatisticsUtils
import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXSDKManger
import com.valrera.android.xsbusi.XSSdk
import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.KLog

class MyVipVM(application: Application) : VipPayBaseViewModel(application) {

    /**
     * Fired without a value only when the user cancels payment.
     */
    val lvShowRechargeVipWarn = SingleLiveEvent<String>()
    val onVipHelpCommand = BindingCommand<Any> {
        // Opens a help page bundled in the app's assets.
        BtWebViewActivity.startActivity("file:///android_asset/vip_help.html")
    }
    val onRechargeVipCommand = BindingCommand<Any> {
        (currentSelected.get() as? VipConfBean)?.also { conf ->
            StatisticsUtils.onClickEvent(AppManager.getAppManager().currentActivity, "clickRechargeVip", hashMapOf<String, Any>().also {
                it["recharge_id"] = conf.id ?: ""
                it["recharge_value"] = conf.money
            })
            // A null conf id is sent as an empty string.
            TheaterModel.getPayParam(lifecycleProvider, conf.id ?: "")
                    .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PayParamsBean>>(this@MyVipVM) {
                        override fun onBusinessSuccess(response: BaseResponse<PayParamsBean>) {
                            // The callback may run after the selection has changed, so the code
                            // below reads currentSelected again rather than using conf.
                            WXSDKManger.getInstance().payAPI.pay(response.result, object : SDKCallBack {
                                override fun onCancel() {
                                    KLog.d("取消支付")
                                    // Only cancel raises the warning; failure is just logged.
                                    lvShowRechargeVipWarn.call()
                                }

                                override fun onFailure(msg: String?) {
                                    KLog.d("支付失败")
                                }

                                override fun onSuccess() {
                                    val orderId = response.result?.orderId ?: ""
                                    // Money as a string, or an empty string if no VipConfBean is
                                    // selected.
                                    val value = (currentSelected.get() as? VipConfBean)?.money?.toString() ?: ""
                                    // servertime is multiplied by 1000 before being passed, so
                                    // 1500 becomes 1500000.
                                    XSSdk.onPayment(orderId, value, response.servertime * 1000, "vip")
                                    StatisticsUtils.onEventPost(AppManager.getAppManager().currentActivity, "vipPaySuccess", null, hashMapOf<String, Any>().also {
                                        it["recharge_id"] = (currentSelected.get() as? VipConfBean)?.id ?: ""
                                        // Money as a Float, or an empty string when nothing is
                                        // selected, which is why the map holds Any.
                                        it["recharge_value"] = (currentSelected.get() as? VipConfBean)?.money?.toFloat() ?: ""
                                        it["order_id"] = response.result?.orderId ?: ""
                                    })
                                    // Reloads user info so the new VIP state is fetched.
                                    TheaterModel.getUserInfo()
                                    KLog.d("支付成功")
                                }
                            })
                            // Posted right after the pay call is started, before its callback, so
                            // it records the order id whether or not payment later succeeds.
                            StatisticsUtils.onEventPost(AppManager.getAppManager().currentActivity, "getOrderIdSuccess", null, hashMapOf<String, Any>().also {
                                it["recharge_id"] = (currentSelected.get() as? VipConfBean)?.id ?: ""
                                it["recharge_value"] = (currentSelected.get() as? VipConfBean)?.money?.toFloat() ?: ""
                                it["order_id"] = response.result?.orderId ?: ""
                            })
                        }
                    })
        }
    }
}
