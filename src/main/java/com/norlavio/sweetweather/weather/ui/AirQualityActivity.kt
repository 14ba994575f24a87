/*
 * Air quality screen for one city. launch puts the city name and a copy of the daily list into the
 * intent. initData sets the title and hands the list to AirQualityVM, and initViewObservable
 * redraws the gauge, the value, the level text and the tip whenever the view model's current day
 * changes.
 */
package com.norlavio.sweetweather.weather.ui

import android.content.Intent
import android.os.Bundle
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.AirQualityEnum
import com.norlavio.sweetweather.weather.bean.DailyBean
import com.norlavio.sweetweather.weather.databinding.WeatherAirQualityActivityBinding
import com.norlavio.sweetweather.weather.viewmodel.AirQualityVM
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.ui.widget.CommonTitleBar
import me.goldze.mvvmhabit.base.AppManager

/**
 * 空气质量: the gauge, level and tip of the selected day, and the list of days to pick from.
 */
class AirQualityActivity : BaseActivity<WeatherAirQualityActivityBinding, AirQualityVM>() {

    companion object {
        /**
         * Extra keys shared by launch and initData.
         */
        private const val KEY_CITY_NAME = "cityName"
        private const val KEY_DAILY = "daily"

        /**
         * Starts from the activity AppManager reports as current; with none, nothing is launched.
         */
        fun launch(cityName: String, daily: List<DailyBean>) {
            // Starting from an activity context means no new-task flag is needed.
            AppManager.getAppManager().currentActivity?.let {
                Intent(it, AirQualityActivity::class.java).apply {
                    putExtra(KEY_CITY_NAME, cityName)
                    // Copied into an ArrayList because the parcelable-list extra accepts only that
                    // type.
                    putParcelableArrayListExtra(KEY_DAILY, ArrayList(daily))
                    it.startActivity(this)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.weather_air_quality_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun isStatusEnabled(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "AirqualityPage_Show"
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.titleBar.setClickListener(CommonTitleBar.SampleClickListenerImpl())
        // A missing name gives an empty title.
        binding.titleBar.setTitle(intent.getStringExtra(KEY_CITY_NAME) ?: "")
        // If the extra is absent, null is handed to setDaily.
        viewModel.setDaily(intent.getParcelableArrayListExtra(KEY_DAILY))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null day shows 0 for the aqi, AirQualityEnum.mapOf(0) for the level and an empty tip.
        viewModel.lvCurrentDay.observe(this) { day ->
            val level = AirQualityEnum.mapOf(day?.airQuality ?: 0)
            binding.circleProgress.setValue((day?.aqi ?: 0).toFloat())
            binding.airQualityText.text = (day?.aqi ?: 0).toString()
            binding.airLevelStatus.text = level.desc
            binding.airLevelTip.text = day?.airTips ?: ""
        }
    }
}
