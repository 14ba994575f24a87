/*
 * Turns each top-config entry into a child menu item, keeping list order. It also supplies the
 * ItemBinding that renders each child with the menu item layout under the viewModel variable.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableArrayList

import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TopConfigBean
import com.alreno.playground.theater.viewmodel.PlaygroundVM

import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlaygroundTopConfigMenuItemVM(viewModel: PlaygroundVM, topConfig: List<TopConfigBean>): PlaygroundTopConfigItemVM(viewModel, topConfig) {

    val obMenuItems = ObservableArrayList<PlaygroundTopConfigMenuItemItemVM>()
    val obMenuItemBinding: ItemBinding<PlaygroundTopConfigMenuItemItemVM> = ItemBinding.of(BR.viewModel, R.layout.theater_item_playground_menu_item_layout)

    init {
        topConfig.forEach {
            // Passing this lets each child call processItemClick, which is inherited from
            // PlaygroundTopConfigItemVM.
            obMenuItems.add(PlaygroundTopConfigMenuItemItemVM(this, it))
        }
    }


}
