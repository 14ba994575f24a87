/*
 * Shows a bottom sheet of VIP recharge plans and starts payment for the plan the user picked. The
 * popup built by show cannot be dismissed by an outside touch, the back key or a drag. It closes
 * through the close button, or on its own when there is no VIP pay config. onCreate binds the
 * layout to a ChooseRechargeVipDialogVM, picks the label, checks the config and then wires the
 * buttons. The recharge goes through that VM's RechargeVM, which gets the caller's PayCallback.
 */
package com.alreno.playground.theater.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterChooseRechargeVipDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.viewmodel.RechargeVM
import androidx.databinding.DataBindingUtil
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.RxUtils

@SuppressLint("ViewConstructor")
class ChooseRechargeVipDialog(context: Context, val viewModel: BaseViewModel, val unlockType: String?, val callback: RechargeVM.PayCallback) :
    BottomPopupView(context) {
    companion object {
        fun show(context: Context, viewModel: BaseViewModel, unlockType: String?, callback: RechargeVM.PayCallback): ChooseRechargeVipDialog {
            return (XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(ChooseRechargeVipDialog(context, viewModel, unlockType, callback))
                .show() as ChooseRechargeVipDialog)
        }
    }

    var binding: TheaterChooseRechargeVipDialogBinding? = null
    /**
     * Built when the dialog is constructed, from the BaseViewModel passed in, so it already exists
     * when onCreate binds it to the layout.
     */
    var chooseRechargeVipVM: ChooseRechargeVipDialogVM = ChooseRechargeVipDialogVM(viewModel)

    override fun getImplLayoutId(): Int {
        return R.layout.theater_choose_recharge_vip_dialog
    }


    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding!!.setViewModel(chooseRechargeVipVM)
        // Only these two unlock types get the first label; a null unlockType or any other value
        // gets the second one.
        if (unlockType == UnLockType.VIPUNLOCK.type || unlockType == UnLockType.WAITUNLOCK.type) {
            binding!!.tvVipLabel.text = "开通会员即可免费观看"
        } else {
            binding!!.tvVipLabel.text = "开通会员看剧5折起"
        }
        // A null config and an empty list both count as size 0. The dialog then closes right after
        // it is created and returns before any click handler is attached.
        if ((TheaterUserManager.getVipPayConf()?.size ?: 0) == 0) {
            dismiss()
            return
        }
        RxUtils.onMultiClick(binding!!.rechargeButton) {
            // The selection is held in the plan list's view model; if nothing is selected, the tap
            // does nothing.
            val bean: VipConfBean? = chooseRechargeVipVM.vipPayVm.currentSelected.get()
            if (bean != null) {
                rechargeVip(bean)
            }
        }
        RxUtils.onMultiClick(binding!!.closeImage) { dismiss() }
    }


    private fun rechargeVip(vipPay: VipConfBean) {
        // A null plan id is sent as an empty string. The "play" and true arguments are fixed here,
        // and their meaning is set inside RechargeVM.recharge.
        chooseRechargeVipVM.rechargeVM.recharge(vipPay.id ?: "", vipPay.money.toString(), "play", true, callback)
    }


}
