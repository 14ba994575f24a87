/*
 * Holds one charge record for a list row and pushes it into an observable field at construction so
 * a layout can bind to it.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.ChargeRecordBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel

class ChargeRecordItemVM(
    viewModel: BaseViewModel,
    val itemData: ChargeRecordBean
) : ItemViewModel<BaseViewModel>(viewModel) {

    val obItem = ObservableField<ChargeRecordBean>()

    init {
        obItem.set(itemData)
    }


}
