/*
 * Shows a bottom-sheet recharge popup whose content and behaviour come from RechargeDialogVM,
 * bound to the layout through data binding. show() builds the popup through XPopup and returns the
 * instance. onCreate binds the layout, then creates the view model with the episode data, the
 * source tag, the caller's RechargeCallback and a Func0 that closes this popup. orderId reads the
 * view model, so it is only usable after onCreate has run.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func0
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.calsario.StatisticsUtils
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterChargeDialogBinding
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM
import me.goldze.mvvmhabit.base.AppManager

class RechargeDialog(
    context: Context,
    val videoInfo: EpisodeInfoBean?,
    val episodeInfo: EpisodeInfoBean?,
    val source: String,
    val callBack: RechargeCallback
) : BottomPopupView(context) {
    private var binding: TheaterChargeDialogBinding? = null
    private lateinit var viewModel: RechargeDialogVM

    override fun onShow() {
        super.onShow()
        // Each time the popup appears, a "showRechargeView" statistics event is logged with the
        // source tag, reported against the app's current activity rather than this view's context.
        StatisticsUtils.onShowEvent(AppManager.getAppManager().currentActivity,"showRechargeView", hashMapOf<String, Any>("source" to source))
    }
    /**
     * Returns an empty string when the view model holds no order id; reading it before onCreate
     * throws, because viewModel is lateinit.
     */
    val orderId: String
        get() {
            return viewModel.currentOrderId ?: ""
        }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_charge_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The Func0 gives the view model a way to close this popup; its run() dismisses and
        // returns 0.
        viewModel = RechargeDialogVM(videoInfo, episodeInfo, source,callBack, object : Func0<Any>{
            override fun run(): Any? {
                dismiss()
                return 0
            }

        })
        binding!!.viewModel = viewModel
    }

    /**
     * Implemented by the caller and handed unchanged to RechargeDialogVM along with the episode
     * data.
     */
    interface RechargeCallback{
        /**
         * @param rechargeValue 获取被点击的充值item
         * @param tryAgain 是否重新支付
         */
        fun onCancel(rechargeValue: RechargeValueItemVM, tryAgain: Boolean)
        fun onFailure(msg: String?)
        fun onSuccess()
    }

    companion object{
        /**
         * Uses default XPopup options and casts the shown popup back to RechargeDialog so the
         * caller can read orderId later.
         */
        fun show(context: Context, videoInfo: EpisodeInfoBean?, episodeInfo: EpisodeInfoBean?, source: String, callBack: RechargeCallback): RechargeDialog {
            return XPopup.Builder(context)
                .asCustom(RechargeDialog(context, videoInfo, episodeInfo, source, callBack)).show() as RechargeDialog
        }
    }
}
