/*
 * Handles a tap on a push notification. It gets jump data from the intent's data URI or from its
 * extras, reports the open to JPush when a message id and rom type were read, then routes to the
 * target screen or falls back to a main screen. processIntent runs from both onCreate and
 * onNewIntent, and the activity finishes itself after handing off.
 */
package com.brimeto.push.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.brimeto.push.PushManagerCenter
import com.calsario.jiashu.UBTAgent
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.alreno.game.common.jump_ui.JumpEnum
import com.alreno.game.common.jump_ui.JumpHelper
import com.alreno.game.common.jump_ui.JumpManager
import com.alreno.game.common.jump_ui.JumpResultCallback
import com.alreno.game.common.main.IMainService
import com.alreno.game.common.theater.ITheaterService
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.Utils
import org.json.JSONObject

/**
 * 处理推送通知的点击：解析 Intent 中的推送数据并跳转
 * 数据格式示例：
 * {msg_id=xxxxxxx, n_extras={...}, rom_type=4}
 * extras.getString("JMessageExtra") => json数据
 */
class PushIntentActivity : RxAppCompatActivity() {
    /**
     * These keys are read in both JSON paths of processIntent: the data-URI push string and the
     * JMessageExtra extra.
     */
    private val msgIdKey = "msg_id"
    private val romTypeKey = "rom_type"

    /**
     * 根据跳转数据跳转，app未运行时先进入启动页
     */
    private fun processJump(jumpBean: Map<String, String>) {
        //1 app未运行
        if (!IMainService.getInstance().hasRun()) {
            // The app has not started yet, so the map is turned into JSON and then a push URI. The
            // splash screen carries that URI, and the jump happens after startup instead of here.
            val json = Utils.getGson().toJson(jumpBean)
            val pushUri = JumpHelper.getPushUri(json)
            IMainService.getInstance().navToSplash(this, pushUri)
            finish()
            return
        }

        //2 app在运行
        JumpManager.dispatchJump(this, jumpBean, object : JumpResultCallback {
            override fun success(jumpEnum: JumpEnum, any: Any?) {
                finish()
            }

            // A failed jump still opens the main screen before finishing. Success and cancel only
            // finish.
            override fun failure(jumpEnum: JumpEnum?, msg: String?) {
                IMainService.getInstance().navToMain(this@PushIntentActivity)
                finish()
            }

            override fun cancel(jumpEnum: JumpEnum) {
                finish()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, the intent read in processIntent would still be the one that first
        // launched this activity, not the new notification.
        setIntent(intent)
        processIntent()
    }


    fun processIntent() {
        UBTAgent.onEventPost("733")
        KLog.d(PushManagerCenter.TAG, "processIntent")
        val intentData: Uri? = intent.data

        // The branches below fill these three values. The map drives the jump, and the msg id and
        // rom type are used only for the open report.
        var reportMapValue: Map<String, String>? = null
        var reportMsgId: String? = null
        var reportRomType: Int? = null

        //根据uri 跳转
        if (intentData != null) {
            KLog.d(PushManagerCenter.TAG, "intent.data -----  $intentData")
            val dataString = intent?.data.toString()
            if (!TextUtils.isEmpty(dataString)) {
                //此链接是app中的链接
                if (dataString.contains("btgame")) {
                    val uri = intent?.data
                    reportMapValue = uri?.let {
                        try {
                            JumpHelper.getJumpBeanByUri(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                } else if (dataString.startsWith("http")) {
                    // No open report and no jump data, so the main screen opens below.
                } else {
                    //推送的格式
                    val jsonObject = JSONObject(dataString)
                    reportMsgId = jsonObject.optString(msgIdKey)
                    reportRomType = jsonObject.optInt(romTypeKey)
                    val nExtras = jsonObject.optString("n_extras")
                    reportMapValue = JumpHelper.parseJumpJson(nExtras)
                }
            }
        } else {
            //根据extras 接收数据
            var extras = intent.extras?.getString("JMessageExtra")
            //JMessageExtra 存在时解析其中的推送数据
            if (!TextUtils.isEmpty(extras)) {
                val jsonObject = JSONObject(extras!!)
                reportMsgId = jsonObject.optString(msgIdKey)
                reportRomType = jsonObject.optInt(romTypeKey)
                val nExtras = jsonObject.optString("n_extras")
                reportMapValue = JumpHelper.parseJumpJson(nExtras)
            }

            //其他数据
            if (reportMapValue == null) {
                extras = intent.extras?.getString("extras") ?: intent.extras?.getString("info")

                if (extras != null) {
                    KLog.d(PushManagerCenter.TAG, "extras data -----  $extras")
                    reportMapValue = JumpHelper.parseJumpJson(extras)
                }
            }
        }

        //推送点击上报
        if (reportMsgId != null && reportRomType != null) {
            JPushInterface.reportNotificationOpened(this, reportMsgId, reportRomType.toByte())
        }
        //最终 没有 相匹配的数据跳转主页
        if (reportMapValue == null) {
            // With no jump data, market packages open the main service's home and other packages
            // open the theater home.
            if (IMainService.getInstance().isMarketPackage()) {
                IMainService.getInstance().navToMain(this)
            } else {
                ITheaterService.getInstance().navToMain(this)
            }
            finish()
        } else {
            reportMapValue.let {
                processJump(it)
            }
        }
        return
    }
}
