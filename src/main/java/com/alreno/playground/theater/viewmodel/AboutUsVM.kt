/*
 * Backs the about page with a version label and click commands that the layout binds to. The init
 * block fills the version text once, when the view model is built. Taps start an upgrade check,
 * open the privacy policy or user agreement page, or open a QQ chat. Long presses copy the QQ or
 * WeChat ID to the clipboard and confirm with a toast.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableField
import com.brimeto.base.utils.APPThird
import com.brimeto.base.utils.isAvailable
import com.tencent.bugly.beta.Beta
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.playground.theater.R
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

//AboutUs页面的ViewModel
class AboutUsVM(application: Application) : BaseViewModel(application) {
    //版本信息文本
    val obVersionInfo = ObservableField<String>()
    //版本信息点击
    val versionInfoCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        //调用查看更新
        Beta.checkAppUpgrade()
    })
   //隐私政策的点击事件
    val privacyCommand: BindingCommand<Any> =
        BindingCommand<Any>(BindingAction { WebViewActivity.launch("https://docs.example/privacypolicy.html") })
    //用户协议的点击事件
    val serveAgreementCommand: BindingCommand<Any> =
        BindingCommand<Any>(BindingAction { WebViewActivity.launch("https://docs.example/gameagreement.html") })
    /**
     * Opens a QQ chat only if the QQ app's package is found; otherwise it shows a toast and sends
     * no intent.
     */
    val contractQQCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        if (!isAvailable(Utils.getContext(), APPThird.QQ.packageName)) {
            ToastUtils.showLong(R.string.theater_no_install_qq_tip)
        } else {
            // If there is no current activity, the safe call skips the launch silently, with no
            // toast.
            AppManager.getAppManager().currentActivity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001000&version=1")
                )
            )
        }
    })
    /**
     * The long-press commands copy fixed strings and always show a toast after the copy.
     */
    val onQQLongCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        AppUtils.copy("bt_qq", "10001000");    //复制QQ号到剪切板
        ToastUtils.showLong("QQ号已复制")
    })
    val onWechatLongCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        AppUtils.copy("bt_wechat", "example_wechat");    //复制微信号到剪切板
        ToastUtils.showLong("微信号已复制")
    })


    /**
     * This runs at construction, so the text is set before the layout first reads it.
     */
    init {
        obVersionInfo.set(String.format("版本信息：%s", AppUtils.getAppVersionName()))
    }
}
