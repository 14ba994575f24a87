/*
 * Represents one entry in the top-config menu and binds that entry through an observable field.
 * The row attaches to the menu row's parent view model, while taps go back to the menu row's
 * processItemClick with this entry.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.TopConfigBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class PlaygroundTopConfigMenuItemItemVM(
    viewModel: PlaygroundTopConfigItemVM,
    topConfig: TopConfigBean
): ItemViewModel<BaseViewModel>(viewModel.parentViewModel){

    val obTopConfig: ObservableField<TopConfigBean> = ObservableField()

    init {
        obTopConfig.set(topConfig)
    }

    val onItemCommand = BindingCommand<Any>(BindingAction { viewModel.processItemClick(topConfig) })
}
