/*
 * Row model for one episode in the VIP center list: the bean is published through obItem for the
 * layout, and a tap opens the episode play list for its vid.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.VipCenterVM
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class VipTheaterItemVM(
    viewModel: VipCenterVM,
    val item: EpisodeInfoBean
) : ItemViewModel<VipCenterVM>(viewModel) {

    val obItem = ObservableField<EpisodeInfoBean>()

    init {
        obItem.set(item)
    }

    val onItemCommand = BindingCommand<Any>(BindingAction {
        EpisodePlayListActivity.launch(item.vid)
    })

}
