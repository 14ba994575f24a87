/*
 * Acts as the base row model for a multi-type list. It exposes a nullable episode through an
 * observable field and reports viewType as the adapter's item type. Its recharge command opens the
 * VIP center.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.VipCenterActivity

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

open class PlaygroundPlayItemVM(viewModel: BaseViewModel, val theaterInfo: EpisodeInfoBean?): MultiItemViewModel<BaseViewModel>(viewModel) {
    val obInfo: ObservableField<EpisodeInfoBean> = ObservableField()

    init {
        obInfo.set(theaterInfo)
    }

    /**
     * This can be reassigned after construction. getItemType returns whatever value it holds when
     * the adapter asks.
     */
    var viewType: ViewTypeEnum = ViewTypeEnum.ITEM_THEATER

    override fun getItemType(): Any {
        return viewType
    }

    fun onRechargeVip() {
        VipCenterActivity.launch()
    }

    val onRechargeVipCommand = BindingCommand<Any>(BindingAction(this::onRechargeVip))
}
