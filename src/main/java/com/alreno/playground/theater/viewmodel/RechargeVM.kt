/*
 * Starts a recharge: it logs the click, requests pay parameters for the recharge id from
 * TheaterModel, and passes them to the WeChat pay API. It reports progress through PayCallback and
 * statistics events. The caller first receives prePayResult with the order id, or null if the
 * parameter request failed. Later, when the SDK answers, it receives one of onSuccess, onFailure
 * or onCancel. On success the payment is also reported to XSSdk and the user info is requested
 * again.
 */
package com.alreno.playground.theater.viewmodel

import com.calsario.StatisticsUtils
import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXSDKManger
import com.valrera.android.xsbusi.XSSdk
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.KLog

class RechargeVM(val viewModel: BaseViewModel?) {

    /**
     * prePayResult comes before any SDK outcome, and after a business failure it is the only call
     * made.
     */
    interface PayCallback{
        fun prePayResult(orderId:String?)
        fun onSuccess()
        fun onFailure(msg:String?)
        fun onCancel()
    }
    //充值
    fun recharge(
        payId: String,
        payMoney: String,
        source: String,
        isVip:Boolean,
        callback:PayCallback?
    ){
        val currentActivity = AppManager.getAppManager().currentActivity
        // The same id, value and source keys are reused for the click, order id and pay success
        // events.
        val param = HashMap<String, Any>()
        param["recharge_id"] = payId
        param["recharge_value"] = payMoney
        param["source"] = source
        StatisticsUtils.onClickEvent(currentActivity,"clickRecharge",param)

        // The request is tied to the view model's lifecycle provider, which is null when no view
        // model was given.
        TheaterModel.getPayParam(viewModel?.lifecycleProvider,payId)
            .safeSubscribe(object :HttpSubscribeImpl<BaseResponse<PayParamsBean>>(viewModel){
                override fun onBusinessFail(response: BaseResponse<PayParamsBean>?) {
                    super.onBusinessFail(response)
                    callback?.prePayResult(null)
                }
                override fun onBusinessSuccess(response: BaseResponse<PayParamsBean>) {
                    callback?.prePayResult(response.result?.orderId)
                    
                    WXSDKManger.getInstance().payAPI.pay(
                        response.result,
                        object :SDKCallBack{
                            override fun onCancel() {
                                KLog.d("取消支付")
                                callback?.onCancel()
                            }

                            override fun onFailure(msg: String?) {
                                KLog.d("支付失败")
                                callback?.onFailure(msg)
                            }

                            override fun onSuccess() {
                                // servertime is scaled by 1000, so 5 becomes 5000. The type string
                                // is vip or recharge depending on isVip, and a missing order id is
                                // sent as an empty string.
                                XSSdk.onPayment(
                                    response.result?.orderId?:"",
                                    payMoney,
                                    response.servertime * 1000,
                                    if (isVip) "vip" else "recharge"
                                )

                                val paySuccessParams = HashMap<String, Any>()
                                paySuccessParams["recharge_id"] = payId
                                paySuccessParams["recharge_value"] = payMoney
                                paySuccessParams["order_id"] = response.result?.orderId?:""
                                paySuccessParams["source"] = source
                                StatisticsUtils.onEventPost(AppManager.getAppManager().currentActivity, "paySuccess",null,paySuccessParams)

                                // User info is requested again before the callback's onSuccess is
                                // called.
                                TheaterModel.getUserInfo()

                                callback?.onSuccess()
                                KLog.d("支付成功")
                            }

                        }
                    )
                    // This event follows the pay() call rather than waiting for an SDK callback,
                    // so it is posted whatever the payment's outcome.
                    val orderIdParams = HashMap<String, Any>()
                    orderIdParams["recharge_id"] = payId
                    orderIdParams["recharge_value"] = payMoney
                    orderIdParams["order_id"] = response.result?.orderId?:""
                    orderIdParams["source"] = source
                    StatisticsUtils.onEventPost(AppManager.getAppManager().currentActivity, "getOrderIdSuccess",null,orderIdParams)
                }
            })
    }
}
