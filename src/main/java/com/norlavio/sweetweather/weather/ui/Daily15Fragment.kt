/*
 * Shows the 15-day forecast: a day list and a detail panel for the selected day, driven by the
 * view model's lvCurrentDay. Each time the page is shown, it pulls the shared current-city data
 * through FunctionManager, loads it into the view model and scrolls toward the selected day. A
 * SwitchDataBus event selects another day after a 200 ms delay. cityCode and currentPosition
 * persist across showings, so a city change clears the selected day and the list scrolls only when
 * the selected index changes.
 */
package com.norlavio.sweetweather.weather.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.bean.bus.CurrentDataBus
import com.norlavio.sweetweather.weather.bean.bus.SwitchDataBus
import com.norlavio.sweetweather.weather.databinding.WeatherDaily15ActivityBinding
import com.norlavio.sweetweather.weather.viewmodel.Daily15VM
import com.brimeto.base.base.BaseFragment
import com.brimeto.base.function.FunctionManager
import com.alreno.game.common.network.ServerTimeHelper
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

/**
 * 15天预报
 */
class Daily15Fragment : BaseFragment<WeatherDaily15ActivityBinding, Daily15VM>() {
    companion object {

        /**
         * Key passed to FunctionManager.invokeFunc to obtain the CurrentDataBus.
         */
        const val currentDataFunction = "getCurrentData"

    }

    private var cityName: String? = null
    private var invisibleTimestamp: Long = 0
    /**
     * Index the list was last scrolled for. changePosition compares against it so that an
     * unchanged selection does not scroll again.
     */
    private var currentPosition = 0

    /**
     * Code of the city last loaded. It is 0 until the first load, so a first nonzero code counts
     * as a change.
     */
    private var cityCode: Long = 0


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.titleBar)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null day is skipped, so the panel keeps its previous text until a non-null day
        // arrives.
        viewModel.lvCurrentDay.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            SkyConEnum.mapOf(it.skycon).apply {
                binding.skyImage.setImageResource(this.icon)
                binding.tvSky.text = this.desc
            }
            binding.tvTemperatureZone.text = resources.getString(
                R.string.main_temperature_zone_format2,
                it.temperature?.min?.toString() ?: "0",
                it.temperature?.max?.toString() ?: "0"
            )
            binding.tvDressing.text = it.comfortesc
            binding.tvUv.text = it.ultravioletDesc
            binding.tvWind.text =
                String.format("%s级%s", it.wind?.speed, it.wind?.direction ?: "")
            binding.tvSunrise.text =
                String.format("%s-%s", it.sunrise ?: "", it.sunset ?: "")
        })
        viewModel.addRxBus(
            RxBus.getDefault().toObservable(SwitchDataBus::class.java).subscribe(object :
                Consumer<SwitchDataBus> {
                override fun accept(t: SwitchDataBus) {
                    // Applied 200 ms later on the handler from Utils. The day is set before
                    // changePosition because that method reads lvCurrentDay.
                    Utils.getHandler().postDelayed(object : Runnable {
                        override fun run() {
                            viewModel.lvCurrentDay.value = t.currentData
                            viewModel.dailyAdapter.notifyDataSetChanged()
                            changePosition()
                        }
                    }, 200)
                }
            })
        )
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.weather_daily_15_activity
    }


    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()
        invisibleTimestamp = ServerTimeHelper.getTimestamp()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()

        getCurrentCityData()
    }

    /**
     * 显示变隐藏
     */
    override fun onUserInvisible() {
        invisibleTimestamp = ServerTimeHelper.getTimestamp()
        super.onUserInvisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()

        getCurrentCityData()
    }

    /**
     * function获取
     */
    private fun getCurrentCityData() {
        // Does nothing when the function returns null. Inside apply, cityCode and cityName resolve
        // to the CurrentDataBus fields, which is why the fragment's own fields are written through
        // this@Daily15Fragment.
        FunctionManager.getInstance()
            .invokeFunc(currentDataFunction, CurrentDataBus::class.java)
            ?.apply {
                cityCode.apply {
                    if (this@Daily15Fragment.cityCode != cityCode) {

                        // Dropping the old city's selected day means changePosition has nothing to
                        // scroll to until a new day is set.
                        viewModel.lvCurrentDay.value = null

                        this@Daily15Fragment.cityCode = cityCode
                    }
                }
                this@Daily15Fragment.cityName = this.cityName
                binding.titleBar.setTitle(cityName)
                // Without allData the view model keeps its previous days and no scroll happens.
                this.allData?.apply {
                    viewModel.setDaily(this)

                    changePosition()
                }
            }
    }

    override fun getPageId(): String {
        return "411"
    }

    override fun getPageName(): String {
        return "15forecastPage_Show"
    }

    override fun getPageValue(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("city", cityName ?: "")
        }
    }


    /**
     * Scrolls two items past the selected day in the direction of travel so that its neighbours
     * come into view. For example, moving from 3 to index 7 with 15 days gives min(9, 15) = 9, and
     * moving back from 5 to 1 gives max(-1, 0) = 0. Nothing happens when the index is unchanged or
     * no day is selected.
     */
    private fun changePosition() {
        viewModel.lvCurrentDay.value?.apply {

            val dayIndex = viewModel.allDayData?.indexOf(this) ?: 0
            var nextPosition: Int
            if (dayIndex != currentPosition) {
                if (dayIndex > currentPosition) {
                    nextPosition =
                        Math.min(
                            dayIndex + 2, viewModel.allDayData?.size ?: 0
                        )

                } else {
                    nextPosition = Math.max(dayIndex - 2, 0)
                }
                binding.recyclerView.smoothScrollToPosition(nextPosition)
                currentPosition = dayIndex
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
