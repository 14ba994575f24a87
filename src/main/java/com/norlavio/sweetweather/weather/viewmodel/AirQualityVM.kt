/*
 * Drives the air quality screen: setDaily stores the daily forecasts, picks the first as the
 * current day and appends one DailySkyItemVM per day to the bound list. The custom adapter colours
 * each row by its air quality level and highlights the row whose date matches lvCurrentDay.
 * Tapping a row sets lvCurrentDay to that day and rebinds every row, so the highlight moves.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.AirQualityEnum
import com.norlavio.sweetweather.weather.bean.DailyBean
import com.norlavio.sweetweather.weather.databinding.WeatherDailyAirItemLayoutBinding
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM
import com.calsario.StatisticsUtils

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AirQualityVM(application: Application):BaseViewModel(application) {
    var allDayData: ArrayList<DailyBean>? = null
    var lvCurrentDay = MutableLiveData<DailyBean>()
    val obDailyItemVM = ObservableArrayList<DailySkyItemVM>()
    val obDailyBinding = ItemBinding.of<DailySkyItemVM>(BR.ITEM_VM, R.layout.weather_daily_air_item_layout)


    /**
     * A null or empty list leaves lvCurrentDay unchanged and adds no rows.
     */
    fun setDaily(dailyBean: ArrayList<DailyBean>?){
        allDayData = dailyBean
        if ((allDayData?.size ?: 0) > 0) {
            lvCurrentDay.value = allDayData!![0]
        }
        if (allDayData != null) {
            for (bean in allDayData!!) {
                obDailyItemVM.add(DailySkyItemVM(this,bean))
            }
        }
    }

    val dailyAdapter: BindingRecyclerViewAdapter<DailySkyItemVM> =
        object : BindingRecyclerViewAdapter<DailySkyItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: DailySkyItemVM?,
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                val itemBinding = binding as WeatherDailyAirItemLayoutBinding
                // A missing air quality value maps as level 0.
                val static = AirQualityEnum.mapOf(item?.obDaily?.get()?.airQuality ?: 0)
                itemBinding.stvPolluteStatusBg.setSolid(static.color)
                // Elvis binds tighter than ==, so dates compare with null read as "". Since &&
                // binds tighter than ||, row 0 is also selected while no current day is set.
                if (lvCurrentDay.value == null && position == 0 || lvCurrentDay.value?.dateTime ?: ""== item?.obDaily?.get()?.dateTime ?: "") {
                    itemBinding.vBg.alpha = 0.2f
                    itemBinding.tvWeek.isSelected = true
                    itemBinding.tvDate.isSelected = true
                    itemBinding.stvPolluteStatusBg.alpha = 0.5f
                } else {
                    itemBinding.vBg.alpha = 0f
                    itemBinding.tvWeek.isSelected = false
                    itemBinding.tvDate.isSelected = false
                    itemBinding.stvPolluteStatusBg.alpha = 1f
                }
                // The tag holds the item now bound, so the single listener on a recycled row reads
                // the right day.
                itemBinding.root.tag = item
                // Rows are recycled, so the listener is attached only once per view.
                if (!itemBinding.root.hasOnClickListeners()) {
                    itemBinding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val tag = v.tag as DailySkyItemVM
                            lvCurrentDay.value = tag.obDaily.get()
                            // Rebinds all rows so the old selection is cleared and the new one is
                            // highlighted.
                            notifyDataSetChanged()
                            StatisticsUtils.onClickEvent(Utils.getContext(),
                                "AirqualityPage_Date_Click")
                        }
                    })
                }
            }
        }
}
