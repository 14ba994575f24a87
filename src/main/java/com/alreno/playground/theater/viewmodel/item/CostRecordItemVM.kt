/*
 * Holds one cost record for a list row and pushes it into an observable field at construction so a
 * layout can bind to it.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.CostRecordBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel

class CostRecordItemVM(
    viewModel: BaseViewModel,
    val itemData: CostRecordBean
) : ItemViewModel<BaseViewModel>(viewModel) {

    val obItem = ObservableField<CostRecordBean>()

    init {
        obItem.set(itemData)
    }

}
