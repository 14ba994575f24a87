/*
 * Shows a centred popup that reports a sign-in reward: the gold just earned, the running day count
 * and tomorrow's reward. Both texts are styled once in onCreate. The confirm button calls the
 * callback with true and dismisses; the close button only dismisses. A delayed runnable also
 * dismisses, and onDismiss cancels it, so the timer cannot fire after a button closes the popup.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.SpannableUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.databinding.TheaterSignInSuccessDialogBinding
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils

/**
签到成功弹窗
 */
class SignInSuccessDialog(context: Context, val data: SignInDataBean, val callback: Func1<Boolean>) : CenterPopupView(context) {
    private var binding: TheaterSignInSuccessDialogBinding? = null
    private var dismissRunnable: Runnable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_sign_in_success_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // The three parts get 18sp, 30sp and 18sp sizes, so the amount is the large middle span;
        // with nowGold 50 the text reads "+50K币" and only "50" is at 30sp.
        binding!!.tvGetGold.text =  SpannableUtils.getSpanTxt(
            arrayOf("+", "${data.nowGold}", "K币"),
            intArrayOf(DensityUtils.sp2px(18f), DensityUtils.sp2px(30f), DensityUtils.sp2px(18f)),
            intArrayOf(0xFFFCE9A0.toInt(), 0xFFFFC010.toInt(), 0xFFFCE9A0.toInt())
        )
        // The day count and next reward are formatted into the sentence and then passed again as
        // strings to highlight. With signCnt 3 and nextGold 20, the spans "3" and "20" get the
        // highlight colour.
        binding!!.tvGetGoldTip.text =  SpannableUtils.highLightText(
            String.format("已累计签到%d天,明日可获得%dK币",data.signCnt, data.nextGold),
            arrayOf("${data.signCnt}", "${data.nextGold}"),
            intArrayOf(0xFFFFCE44.toInt(), 0xFFFFCE44.toInt())
        )

        // The callback is only ever called with true, from this button; closing by the X button or
        // by the timer never calls it.
        RxUtils.onMultiClick(binding!!.btnConfirm) {
            callback.run(true)
            dismiss()
        }
        RxUtils.onMultiClick(binding!!.btnClose) {
            dismiss()
        }
        // Auto-dismiss after 3000 ms. It is kept in a field so onDismiss() can remove it.
        dismissRunnable = Runnable {
            dismiss()
        }
        Utils.getHandler().postDelayed(dismissRunnable!!, 3000)
    }

    override fun onDismiss() {
        // Removing the pending runnable here stops dismiss() from running a second time after the
        // popup has already closed.
        if (dismissRunnable != null) {
            Utils.getHandler().removeCallbacks(dismissRunnable!!)
        }
        super.onDismiss()
    }

    companion object {
        /**
         * Outside touches and the back key are disabled, so the popup closes only through its two
         * buttons or the auto-dismiss timer.
         */
        fun show(context: Context, data: SignInDataBean, callback: Func1<Boolean>): SignInSuccessDialog {
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .shadowBgColor(0xE6000000.toInt())
                .asCustom(SignInSuccessDialog(context, data, callback)).show() as SignInSuccessDialog
        }
    }
}
