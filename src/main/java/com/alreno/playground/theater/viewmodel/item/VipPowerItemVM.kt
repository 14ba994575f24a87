/*
 * Row model for one VIP perk: it publishes the bean through an observable field for binding, opens
 * the perk detail screen for its powerIndex on tap, and loads its icon on demand.
 */
package com.alreno.playground.theater.viewmodel.item

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.alreno.playground.theater.ui.VipPowerDetailActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.Utils

class VipPowerItemVM(
    viewModel: BaseViewModel,
    val item: VipPowerBean
) : ItemViewModel<BaseViewModel>(viewModel) {

    val obVipPowerBean = ObservableField<VipPowerBean>()

    init {
        obVipPowerBean.set(item)
    }

    val onItemCommand = BindingCommand<Any>(BindingAction {
        // 跳转专属特权页面
        VipPowerDetailActivity.launch(item.powerIndex)
    })

    fun getRes(): Drawable? {

        // Resolved through the application context on each call, so nothing is cached.
        return ContextCompat.getDrawable(Utils.getContext(), item.powerResId)
    }

}
