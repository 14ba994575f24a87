/*
 * Detects which vendor push service the device supports and starts JPush. It then fetches the
 * JPush registration ID on a worker thread and reports it to the server with the alias and the
 * detected type. init must run before register, because register reads the pushType that init
 * sets. The registration ID is cached in pushChannelId, so later register calls skip the polling.
 * Both init and register do nothing outside the app's main process.
 */
package com.brimeto.push

import android.content.Context
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.brimeto.base.thread.PriorityRunnable
import com.brimeto.base.thread.WorkTaskManager
import com.brimeto.push.api.PushInfoBody
import com.brimeto.push.api.PushModel
import com.brimeto.push.jpush.JPushManager
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.StringUtils
import me.goldze.mvvmhabit.utils.Utils

internal object PushManagerCenter {
    val TAG: String = PushManagerCenter::class.java.simpleName

    private const val xiaomiAppId = "YOUR_XIAOMI_APP_ID" //xiaomi
    private const val xiaomiAppKey = "YOUR_XIAOMI_APP_KEY" //xiaomi

    private const val oppoAppKey = "YOUR_OPPO_APP_KEY" //oppo
    private const val oppoAppSecret = "YOUR_OPPO_APP_SECRET" //oppo

    private const val vivoAppId = "YOUR_VIVO_APP_ID"  //vivo
    private const val vivoAppKey = "YOUR_VIVO_APP_KEY"  //vivo
    private const val vivoAppSecret = "YOUR_VIVO_APP_SECRET" //vivo

    private var pushAlias: String? = null  //推送的别名

    /**
     * Set by init from getPushType and null until then; register's server report needs it.
     */
    private var pushType: PushType? = null //推送类型
    /**
     * Cached JPush registration ID; once it is set, getPushChannelId returns it at once without
     * polling.
     */
    private var pushChannelId: String? = null //推送通道的唯一标识

    /**
     * 初始化对应的推送通道
     */
    fun init(context: Context, success: () -> Unit) {
        // Other processes return here without calling success, so register is never reached from
        // them.
        if (!AppUtils.isMainProcess(context)) return

        KLog.d(TAG, "------开始初始化推送通道--------")
        // The detected type is only kept for the server report; the setup below starts JPush
        // whatever type is found.
        pushType = getPushType(context)
        KLog.d(TAG, "推送类型 $pushType")

        //移动端本地推送（极光推送）
        run {
            JPushManager.init(context)
            KLog.d(TAG, "初始化极光推送通道 TAG[JIGUANG-JPush]")
            // success runs as soon as JPush init returns, not once a registration ID exists;
            // register covers that gap by polling.
            success()
        }
    }

    /**
     * 初始化推送：获取手机唯一标识 & 绑定别名 & 上报后台
     * @param alias 获取极光推送的别名
     */
    fun register(context: Context, alias: String?) {
        if (!AppUtils.isMainProcess(context)) return
        pushAlias = alias
        // The callback runs on the caller's thread when the ID is cached, or on a worker thread
        // after polling. Posting to the main handler and then queueing a new work task gives both
        // cases one path and keeps the network call off the main thread.
        getPushChannelId(context) { registrationId ->
            Utils.getHandler().post {
                WorkTaskManager.getInstance().addWorkEventTask(object : PriorityRunnable(0) {
                    override fun run() {
                        KLog.d(TAG, "开始上报推送信息")
                        try {
                            // A blocking call on the worker thread; if init never ran, pushType!!
                            // throws and the outer catch swallows it, so nothing is reported.
                            val result = PushModel.registerPushInfo((PushInfoBody(alias, registrationId, pushType!!.value)))
                            if (result.isSuccessful) {
                                val resultBodyJson = result.body()?.bytes()
                                if (resultBodyJson != null) {
                                    // A body that is not valid BaseResponse JSON becomes null here
                                    // and the report ends quietly; only isOk leads to the success
                                    // log.
                                    val resultBody = try {
                                        Gson().fromJson(String(resultBodyJson), BaseResponse::class.java)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (resultBody != null) {
                                        if (resultBody.isOk) KLog.d(TAG, "上报推送信息成功")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    /**
     * 删除修改别名
     */
    fun unBindAlias(alias: String?) {
        KLog.d(TAG, "")
        PushModel.unBindAlias(alias).subscribe()
    }

    /**
     * 获取后台通道（如：极光推送等推送机构平台）唯一标识
     */
    private fun getPushChannelId(context: Context, success: (String) -> Unit) {
        if (pushChannelId != null) {
            success(pushChannelId!!)
            return
        }

        WorkTaskManager.getInstance().addWorkEventTask(object : PriorityRunnable(0) {
            override fun run() {
                var requestCount = 0
                // Polls until an ID arrives or five empty reads have happened. Each empty read
                // sleeps 3 s, so after about 15 s the task gives up and success is never called.
                while (TextUtils.isEmpty(pushChannelId) && requestCount < 5) {
                    KLog.d(TAG, "获取推送通道唯一标识")
                    try {
                        val registrationId = JPushInterface.getRegistrationID(context)
                        if (!StringUtils.isEmpty(registrationId)) {
                            pushChannelId = registrationId
                            success(pushChannelId!!)
                            KLog.d(TAG, "推送通道唯一标识获取成功 pushChannelId = $pushChannelId")
                            break
                        } else {
                            KLog.d(TAG, "推送通道唯一标识获取失败，3s后重试")
                            requestCount ++
                            Thread.sleep(3000)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        KLog.d(TAG, "推送通道唯一标识获取失败")
                    }
                }
            }
        })
    }

    /**
     * 检测手机推送类型
     */
    private fun getPushType(context: Context): PushType {
        var pushType = PushType.Default
        HeytapPushManager.init(context, true)
        // The checks run in a fixed order (Xiaomi, OPPO, Huawei, vivo) and the first match wins; a
        // device that fits none stays Default.
        if (MiPushClient.shouldUseMIUIPush(context)) {
            pushType = PushType.MiPush
        } else if (HeytapPushManager.isSupportPush()) {
            pushType = PushType.OPPO
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS) {
            pushType = PushType.HuaWei
        } else {
            val vivoPush = PushClient.getInstance(context)
            if (vivoPush.isSupport) {
                pushType = PushType.VIVO
            }
        }
        return pushType
    }

}
