/*
 * List-item view model tying one SearchCityBean and its list position to a CityManagerVM parent,
 * with no behavior of its own.
 */
package com.norlavio.sweetweather.weather.viewmodel.item

import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.viewmodel.CityManagerVM

import me.goldze.mvvmhabit.base.ItemViewModel

class CityManagerItemVM(
    parentVM: CityManagerVM,
    val data: SearchCityBean,
    val pos: Int
) : ItemViewModel<CityManagerVM>(parentVM) {


}
