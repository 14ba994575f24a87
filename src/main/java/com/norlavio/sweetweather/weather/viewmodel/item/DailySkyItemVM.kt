/*
 * Item view model that wraps a single DailyBean in an observable field, set once at construction
 * for data binding.
 */
package com.norlavio.sweetweather.weather.viewmodel.item

import androidx.databinding.ObservableField

import com.norlavio.sweetweather.weather.bean.DailyBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel

class DailySkyItemVM(
    vm: BaseViewModel,
    daily: DailyBean
) : ItemViewModel<BaseViewModel>(vm) {

    val obDaily = ObservableField<DailyBean>()

    init {
        obDaily.set(daily)
    }

}
