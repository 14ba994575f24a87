/*
 * Holds what the recharge dialog's layout binds to. vipPayVm holds the plan selection that the
 * dialog reads through currentSelected. rechargeVM wraps the caller's BaseViewModel to run the
 * payment. A binding command opens VipCenterActivity.
 */
package com.alreno.playground.theater.ui.dialog

import com.alreno.playground.theater.ui.VipCenterActivity
import com.alreno.playground.theater.viewmodel.RechargeVM
import com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class ChooseRechargeVipDialogVM(viewModel: BaseViewModel) {

    val vipPayVm: VipPayBaseViewModel = VipPayBaseViewModel(BaseApplication.getInstance())
    val rechargeVM:RechargeVM = RechargeVM(viewModel)
    val onMoreVipPowerCommand: BindingCommand<Any?> = BindingCommand<Any?>(BindingAction { VipCenterActivity.launch() })


}
