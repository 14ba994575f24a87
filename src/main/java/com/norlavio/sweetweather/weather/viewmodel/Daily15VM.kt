/*
 * Holds the state behind a 15-day forecast screen: setDaily stores the day list, picks the first
 * day as current if none is chosen yet, and diffs one DailySkyItemVM per day into obDailyItems.
 * dailyAdapter draws each row from its item and highlights the row whose dateTime matches
 * lvCurrentDay. Tapping a row sets lvCurrentDay and redraws every row, so the highlight moves. The
 * four commands only log click events.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.bean.DailyBean
import com.norlavio.sweetweather.weather.databinding.WeatherDailySkyItemLayoutBinding
import com.norlavio.sweetweather.weather.viewmodel.item.DailySkyItemVM
import com.brimeto.base.viewmodel.BaseWebViewModel
import com.calsario.StatisticsUtils
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class Daily15VM(application: Application) : BaseWebViewModel(application) {
    /**
     * Last list passed to setDaily, kept as given, including null.
     */
    var allDayData: List<DailyBean>? = null

    /**
     * Currently selected day; empty until setDaily receives a non-empty list or a row is tapped.
     */
    var lvCurrentDay = MutableLiveData<DailyBean>()

    /**
     * Rows are matched by dateTime plus week.
     */
    val obDailyItems: DiffObservableList<DailySkyItemVM> = DiffObservableList(
        object : DiffUtil.ItemCallback<DailySkyItemVM>() {
            // Returning false marks every matched row as changed, so it is always rebound and its
            // highlight refreshed.
            override fun areContentsTheSame(oldItem: DailySkyItemVM, newItem: DailySkyItemVM): Boolean =
                    false

            override fun areItemsTheSame(oldItem: DailySkyItemVM, newItem: DailySkyItemVM): Boolean =
                    oldItem.obDaily.get()?.dateTime == newItem.obDaily.get()?.dateTime
                            && oldItem.obDaily.get()?.week == newItem.obDaily.get()?.week
        })

    /**
     * Binds each DailySkyItemVM to the ITEM_VM variable of the row layout.
     */
    val obDailyBinding: ItemBinding<DailySkyItemVM> = ItemBinding.of(BR.ITEM_VM, R.layout.weather_daily_sky_item_layout)

    val dailyAdapter = object : BindingRecyclerViewAdapter<DailySkyItemVM>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: DailySkyItemVM?) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Cast assumes every row uses weather_daily_sky_item_layout, which obDailyBinding
            // guarantees.
            val itemBinding = binding as WeatherDailySkyItemLayoutBinding

            itemBinding.tvWeek.text = item?.obDaily?.get()?.week ?: ""
            itemBinding.tvDate.text = item?.obDaily?.get()?.dateTime ?: ""
            // A missing skycon falls back to 0 before the SkyConEnum lookup.
            itemBinding.ivSky.setImageResource(
                SkyConEnum.mapOf(
                    item?.obDaily?.get()?.skycon ?: 0
                ).icon
            )
            // The first day counts as selected until a day has been chosen
            if ((lvCurrentDay.value == null && position == 0) || lvCurrentDay.value?.dateTime
                    ?: "" == (item?.obDaily?.get()?.dateTime ?: "")
            ) {
                // Selected rows show full icon opacity, others 0.5.
                itemBinding.tvWeek.isSelected = true
                itemBinding.tvDate.isSelected = true
                itemBinding.ivSky.alpha = 1.0f
            } else {
                itemBinding.tvWeek.isSelected = false
                itemBinding.tvDate.isSelected = false
                itemBinding.ivSky.alpha = 0.5f
            }
            // The tag is refreshed on every bind, so a recycled view's listener reads its current
            // item, not the one it was first bound to.
            itemBinding.root.tag = item
            // The listener is attached once per view and reused when the view is recycled.
            if (!itemBinding.root.hasOnClickListeners()) {
                itemBinding.root.setOnClickListener { item ->
                    val tagItem = item.tag as DailySkyItemVM
                    lvCurrentDay.setValue(tagItem.obDaily.get())
                    // Rebinds all rows so the old row loses its highlight and the tapped one gains
                    // it.
                    notifyDataSetChanged()
                    StatisticsUtils.onClickEvent(Utils.getContext(),"15forecastPage_Date_Click")
                }
            }
        }
    }

    /**
     * Example: with lvCurrentDay empty and a 15-day list, day 0 becomes current. A later call
     * keeps the earlier choice. An empty list does not change the selection, and null leaves the
     * rows unchanged.
     */
    fun setDaily(dailyBean: List<DailyBean>?) {
        allDayData = dailyBean
        if (allDayData?.size ?: 0 > 0 && lvCurrentDay.value == null) {
            lvCurrentDay.setValue(allDayData?.get(0))
        }
        allDayData?.run {
            // A fresh list is built so that calculateDiff can compare it with the rows currently
            // shown.
            val targetList: MutableList<DailySkyItemVM> = ObservableArrayList()
            forEach {
                targetList.add(
                    DailySkyItemVM(
                        this@Daily15VM,
                        it
                    )
                )
            }
            // The diff is computed first and then applied together with the new list; update swaps
            // in the list and sends the row changes to the adapter.
            val calculateDiff = obDailyItems.calculateDiff(targetList)
            obDailyItems.update(targetList, calculateDiff)
        }
    }

    val onDressingCommand = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            StatisticsUtils.onClickEvent(Utils.getContext(),"15forecastPage_clothes_Click")
        }
    })

    val onUVCommand = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            StatisticsUtils.onClickEvent(Utils.getContext(),"15forecastPage_rays_Click")
        }
    })

    val onWindCommand = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            StatisticsUtils.onClickEvent(Utils.getContext(),"15forecastPage_wind_Click")
        }
    })

    val onSunriseCommand = BindingCommand<Any>(object : BindingAction{
        override fun call() {
            StatisticsUtils.onClickEvent(Utils.getContext(),"15forecastPage_sunrise_Click")
        }
    })
}
