/*
 * Shows a centered popup that asks the user to accept the privacy policy and service agreement
 * before going on. onCreate binds the inflated layout and builds the message text. It turns the
 * two bracketed titles into colored links, each opening a web page in WebViewActivity. It then
 * wires the two buttons: agreeing runs the optional callback and dismisses the popup, while
 * refusing records the choice and exits the app. showDialog is the entry point, and it turns off
 * back-press, outside-touch and auto dismissal so that only these buttons close the popup.
 */
package com.alreno.game.main.ui.dialog

import android.content.Context
import android.text.SpannableString
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.utils.ViewClick
import com.brimeto.base.utils.insertLink
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.game.main.R
import com.alreno.game.main.databinding.MainDialogPrivacyPolicyBinding
import me.goldze.mvvmhabit.base.AppManager

/**
 * 隐私政策 弹窗
 */
class PrivacyPolicyDialog(context: Context, val callback: Func1<Void>?) : CenterPopupView(
    context
) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_dialog_privacy_policy
    }

    override fun onCreate() {
        super.onCreate()

        // The !! assumes the layout returned by getImplLayoutId is a data-binding layout; if bind
        // returns null, this throws and the dialog never gets its content.
        val binding: MainDialogPrivacyPolicyBinding = DataBindingUtil.bind(popupImplView)!!

        //隐私政策
        val message =
            SpannableString("为了给您提供优质的服务，冰甜乐园可能会使用到您的一些信息，具体使用途径可查看 隐私政策。点击同意即表示您同意我们的《隐私政策》与《服务协议》")
        //隐私政策
        message.insertLink(
            "为了给您提供优质的服务，冰甜乐园可能会使用到您的一些信息，具体使用途径可查看 隐私政策。点击同意即表示您同意我们的《隐私政策》与《服务协议》",
            "《隐私政策》",
            binding.tvContent,
            ResourceUtils.getColor(R.color.main_privacy_btn_color),
            false
        ) {
            // Each link title passed above must appear in the full text handed to insertLink,
            // which is the same string the SpannableString was built from.
            WebViewActivity.launch(
                "https://assets.example/pcsite/privacypolicy-zf.html"
            )
        }
        //服务协议
        message.insertLink(
            "为了给您提供优质的服务，冰甜乐园可能会使用到您的一些信息，具体使用途径可查看 隐私政策。点击同意即表示您同意我们的《隐私政策》与《服务协议》",
            "《服务协议》",
            binding.tvContent,
            ResourceUtils.getColor(R.color.main_privacy_btn_color),
            false
        ) {
            WebViewActivity.launch(
                "https://assets.example/pcsite/gameagreement-zf.html"
            )
        }

        // The text is set only after both links are inserted, so the view gets the spannable with
        // both spans in place.
        binding.tvContent.text = message

        //同意
        ViewClick.onClick(binding.stvAgree) {
            if (null != callback) {
                callback.run(null)
            }
            // The callback is optional and runs before dismiss; without it, agreeing only closes
            // the popup.
            dismiss()
        }

        //不同意 退出
        ViewClick.onClick(binding.tvExit) {
            closeApp()
        }

    }

    /**
     * 退出游戏
     */
    private fun closeApp() {
        // Both events are sent before appExit, since nothing after that call in this method can be
        // relied on to run.
        StatisticsUtils.onClickEvent(context, "Authorize_Disagree_Click", null)
        UBTAgent.onEventPost("465")
        AppManager.getAppManager().appExit()
    }


    companion object {
        /**
         * 弹出 隐私政策 弹窗
         */
        @JvmStatic
        fun showDialog(context: Context, callback: Func1<Void>?): BasePopupView {
            // With all automatic dismissal off, the popup stays up until dismiss is called from
            // the agree button or the app exits. The cast holds because asCustom receives a
            // PrivacyPolicyDialog, and the method then widens it back to BasePopupView.
            return XPopup.Builder(context)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrivacyPolicyDialog(context, callback))
                .show() as PrivacyPolicyDialog
        }

    }
}
