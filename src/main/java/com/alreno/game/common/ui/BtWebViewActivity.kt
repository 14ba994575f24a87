/*
 * Hosts a web page inside the common JS web view activity and adds a channel marker to the user
 * agent. It loads the URL passed in the intent. It exposes a JavaScript object named BTGame, whose
 * methods let the page start a theater recharge, open the theater main screen, and read the
 * channel, device id and theater token. startActivity launches this screen from whichever activity
 * AppManager reports as current.
 */
package com.alreno.game.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.brimeto.base.function.Func1
import com.brimeto.base.ui.activity.CommonJsWebViewActivity
import com.brimeto.base.utils.ConfigManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.calsario.device.DeviceUtils
import com.alreno.game.common.theater.ITheaterService
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.CommonDialogUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.Utils

/**
 * 内置网页中间层
 */
class BtWebViewActivity : CommonJsWebViewActivity() {

    private var popupView: BasePopupView? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The bridge is added before loadPageUrl because a WebView makes an added interface
        // visible only from the next page load onward.
        registerJSBridge()
        binding.webView.settings.let {
            val originUA: String = it.userAgentString
            // The marker is joined to the existing agent with a space, so "Mozilla/5.0 ..."
            // becomes "Mozilla/5.0 ... |channel/BT_GAME".
            it.userAgentString = String.format("%s %s", originUA, "|channel/BT_GAME")
            KLog.e("jeme====> ${it.userAgentString}")
        }
        // Without a URL extra, nothing is loaded.
        intent.getStringExtra(URL_KEY)?.let {
            KLog.d("加载URL：$it")
            this.url = it
            loadPageUrl()
        }
    }

    /**
     * 注册js桥接
     */
    fun registerJSBridge() {
        with(binding.webView) {
            // Page scripts reach these methods as window.BTGame.<name>, using the viewModel held
            // by the base activity.
            addJavascriptInterface(JsInterface(viewModel), "BTGame")
        }
    }

    companion object {
        /**
         * This key is shared by startActivity, which writes the extra, and initData, which reads
         * it back.
         */
        private var URL_KEY = "url"
        fun startActivity(url: String, uri: Uri? = null) {
            // The current activity serves as both the intent's context and the starter, so no
            // Context parameter is needed.
            AppManager.getAppManager().currentActivity.apply {
                val intent = Intent(this, BtWebViewActivity::class.java)
                uri?.let {
                    intent.data = it
                }
                intent.putExtra(URL_KEY, url)
                this.startActivity(intent)
            }
        }
    }

    enum class FunctionType(val type: Int) {
        CLOSE(0),
        USER_INFO(10),
        LOGIN(20),
        CLEAR_CACHE(30),
        AUTHENTICATE_LOGIN(40),
        UPLOAD_PICTURE_CAMERA(50),
        UPLOAD_PICTURE_ALBUM(60);

        companion object {
            /**
             * Scans the entries in order and returns the first with a matching code: 20 gives
             * LOGIN, while an unlisted code such as 25 gives null.
             */
            fun valueOf(type: Int): FunctionType? {
                for (value in FunctionType.values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }

    }

    /**
     * 定义JS需要调用的方法
     */
    inner class JsInterface(
        val viewModel: BaseViewModel?,
    ) {

        /**
         * 通过活动界面 支付
         *
         * @param aid 活动id
         * @param money 金额
         */
        @JavascriptInterface
        fun rechargeByActivity(aid: String, money: String) {
            // The callback's string becomes the dialog message. Showing the dialog is posted
            // through Utils.getHandler() with a 200 ms delay rather than done inside the callback.
            ITheaterService.getInstance().rechargeByAid(viewModel, aid, money,
                Func1<String> { parameter ->
                    Utils.getHandler().postDelayed({
                        CommonDialogUtils.showMessage(
                            this@BtWebViewActivity,
                            null,
                            parameter,
                            "去看剧",
                            confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    // Confirming opens theater main tab 1 from whichever activity
                                    // is current at that moment.
                                    ITheaterService.getInstance().navToMain(AppManager.getAppManager().currentActivity, 1)
                                }
                            }
                        )
                    }, 200)
                })
        }

        /**
         * 点击更多VIP 跳转至影视剧页面
         */
        @JavascriptInterface
        fun catMoreVipTheater() {
            // Opens the same tab 1 as after a recharge, but also passes categoryId "2".
            ITheaterService.getInstance().navToMain(AppManager.getAppManager().currentActivity, 1, categoryId = "2")
        }

        /**
         * 获取当前渠道号
         */
        @JavascriptInterface
        fun getChannel(): String {
            return ConfigManager.getDefault().appChannel
        }

        /**
         * 获取设备号
         */
        @JavascriptInterface
        fun getDeviceId(): String {
            // orEmpty turns a null utdid into an empty string, so the page always receives a
            // string.
            return DeviceUtils.getUtdid().orEmpty()
        }

        /**
         * 获取影视的Token
         * @return Token
         */
        @JavascriptInterface
        fun getToken(): String {
            return ITheaterService.getInstance().getTheaterToken()
        }
    }
}
