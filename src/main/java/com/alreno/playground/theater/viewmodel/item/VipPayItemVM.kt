/*
 * Wraps one VIP plan as a list row; tapping it stores the plan in the parent's currentSelected,
 * which is how the selection reaches VipPayBaseViewModel.
 */
package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.VipConfBean
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class VipPayItemVM(viewModel: VipPayBaseViewModel, val vipPay: VipConfBean) :
    ItemViewModel<VipPayBaseViewModel>(viewModel) {

    val onItemCommand =
        BindingCommand<Any>(BindingAction { parentViewModel.currentSelected.set(vipPay) })

}
