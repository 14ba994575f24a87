/*
 * Centered popup that offers the first VIP plan from TheaterUserManager's pay config and returns
 * the viewer to the player if the purchase succeeds. The show method disables outside touches and
 * back presses. The popup therefore closes only through the close button, a successful payment or
 * an empty config.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterCancelRechargeVipWarnDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.RechargeVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.RxUtils

class CancelRechargeVipWarnDialog(
    context: Context, val viewModel: BaseViewModel, val vid: String?, val dramaNum: Int
) : CenterPopupView(context) {

    var binding: TheaterCancelRechargeVipWarnDialogBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_cancel_recharge_vip_warn_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        val data = TheaterUserManager.getVipPayConf()
        // With no plans, the popup dismisses itself and returns before any text or listener is
        // set.
        data.takeIf {
            it?.isNotEmpty() == true
        } ?: run {
            dismiss()
            return
        }
        binding!!.let {
            it.tvTitle.setText("开通会员仅需${data!![0].money.toInt()}元")
            RxUtils.onMultiClick(it.stvRechargeVip, {
                rechargeVip(data!![0])
            })
            RxUtils.onMultiClick(it.ivClose, {
                dismiss()
            })
        }
    }

    fun rechargeVip(vipPay: VipConfBean) {
        // A null plan id is sent as an empty string. Failure, cancel and pre-pay results do
        // nothing, so the popup stays open.
        rechargeVM.recharge(payId = vipPay.id ?: "", payMoney = vipPay.money.toString(), "play", true, object : RechargeVM.PayCallback {
            override fun onSuccess() {
                dismiss()
                // Without a vid the popup just closes; with one, the player reopens at dramaNum.
                vid?.let {
                    EpisodePlayListActivity.launch(it, dramaNum)
                }
            }

            override fun onFailure(msg: String?) {
            }

            override fun onCancel() {
            }

            override fun prePayResult(orderId: String?) {
            }
        })
    }

    /**
     * Built during construction from the caller's view model, so it already exists by the time
     * onCreate can call rechargeVip.
     */
    val rechargeVM = RechargeVM(viewModel)

    companion object {
        fun show(context: Context, viewModel: BaseViewModel, vid: String?, dramaNum: Int): CancelRechargeVipWarnDialog {
            return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(CancelRechargeVipWarnDialog(context, viewModel, vid = vid, dramaNum)).show() as CancelRechargeVipWarnDialog
        }
    }
}
