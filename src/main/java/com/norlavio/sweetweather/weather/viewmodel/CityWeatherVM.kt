/*
 * Drives one city's weather screen through observable fields that data binding reads, filling them
 * first from a per-city JSON cache and then from the network. requestAutoLocation turns a
 * coordinate into a city, saves it as the local city row and then calls requestData. When nothing
 * is shown yet, requestData loads the cache on a worker thread and starts the network fetch at the
 * same time. Each successful fetch sets the sky and air quality descriptions and the detail, then
 * rewrites the cache under cityCode. coordinate must be assigned before requestData runs.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.AirQualityEnum
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.bean.LocationCityBean
import com.norlavio.sweetweather.weather.bean.WeatherDetailResponse
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.model.MainModel
import com.norlavio.sweetweather.weather.ui.AirQualityActivity
import com.brimeto.base.thread.PriorityRunnable
import com.brimeto.base.thread.WorkTaskManager
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.viewmodel.RefreshViewModel
import com.calsario.StatisticsUtils
import com.alreno.game.common.network.ServerTimeHelper

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.Utils

class CityWeatherVM(application: Application) : RefreshViewModel(application) {
    /**
     * Key for the cached detail JSON in the CACHE_NAME store.
     */
    var cityCode = 0L

    /**
     * Reading this before it is assigned throws, so callers set it before any request.
     */
    lateinit var coordinate: String

    var obWeatherDetail: ObservableField<WeatherDetailResponse> = ObservableField()
    var obSkyConDesc: ObservableField<String> = ObservableField("")
    var obAirQualityDesc: ObservableField<AirQualityEnum> = ObservableField()
    var cityName: String = ""

    /**
     * Does nothing until a detail with a non-null daily list has been loaded.
     */
    val obArQualityClickCommand = BindingCommand<Any>(BindingAction {
        obWeatherDetail.get()?.daily?.also {
            StatisticsUtils.onClickEvent(Utils.getContext(), "Mainpage_airquality_Click")
            AirQualityActivity.launch(cityName, it)
        }
    })
    val shareContent: String
        get() {
            // Elvis binds tighter than ==, so a missing detail or daily list counts as size 0 and
            // yields an empty share text.
            if (obWeatherDetail.get()?.daily?.size ?: 0 == 0)
                return ""
            // The first daily entry supplies the max and min temperatures, and any null values
            // become empty strings in the template.
            val bean = (obWeatherDetail.get()?.daily?.get(0))!!
            return ResourceUtils.getString(
                R.string.main_share_template, cityName,
                obSkyConDesc.get(),
                obWeatherDetail.get()!!.realtime?.temperature ?: "",
                bean.temperature?.max ?: "",
                bean.temperature?.min ?: "",
                obWeatherDetail.get()!!.realtime?.reminde ?: "",
            )
        }

    fun requestAutoLocation(coordinate: String) {
        MainModel.getLocationInfo(lifecycleProvider, coordinate)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<LocationCityBean>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<LocationCityBean>) {
                    // A business success with no result is handled as a failure and closes the
                    // dialog.
                    if (response.result == null) {
                        onFailed(null)
                        dismissDialog()
                        return
                    }
                    MMKVUtils.getInstance().encode("lastLastLocationTime", ServerTimeHelper.getTimestamp())
                    RxBus.getDefault()
                        .post(CreateNotifyBus(0L, coordinate, response.result))
                    val localCity =
                        WeatherDB.instance().localCityDao().queryOnce(0)
                    val localCityBean = response.result!!.convert(coordinate)
                    localCityBean.position = localCity?.position ?: 0
                    // Uses the full name when it exists, otherwise the short name.
                    cityName = (localCityBean.fullName ?: localCityBean.name)
                    WeatherDB.instance().localCityDao().insert(localCityBean)
                    //有新定位时也要刷新数据
                    requestData()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissDialog()
                }

                override fun onComplete() {
                }
            })
    }

    override fun requestData() {
        // Shows cached data only when nothing is shown yet; the network fetch below starts anyway
        // and overwrites it on success.
        if (obWeatherDetail.get() == null) {
            requestLocalCityWeather()
        }
        MainModel.getWeatherDetail(lifecycleProvider, coordinate)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<WeatherDetailResponse>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<WeatherDetailResponse>) {
                    obSkyConDesc.set(
                        SkyConEnum.mapOf(response.result?.realtime?.skycon ?: 1).desc
                    )
                    obAirQualityDesc.set(
                        AirQualityEnum.mapOf(response.result?.realtime?.airQuality ?: 1)
                    )
                    obWeatherDetail.set(response.result)
                    MMKVUtils.getInstance(CACHE_NAME)
                        .encode(cityCode.toString(), Utils.getGson().toJson(response.result))
                }

                // Reports empty only while no detail has been shown, so cached data counts as
                // content.
                override fun isEmpty(body: BaseResponse<WeatherDetailResponse>?) =
                    obWeatherDetail.get() == null
            })
    }

    fun requestLocalCityWeather() {
        WorkTaskManager.getInstance().addWorkEventTask(object : PriorityRunnable(0) {
            override fun run() {
                // Runs off the main thread; with no cached entry the string is null and Gson
                // returns null, so nothing is posted.
                val cachedDetail = Utils.getGson().fromJson(
                    MMKVUtils.getInstance(CACHE_NAME).decodeString(cityCode.toString()),
                    WeatherDetailResponse::class.java
                )
                // Posted to the main handler so the observable fields change on the main thread.
                if (null != cachedDetail) Utils.getHandler().post {
                    obSkyConDesc.set(SkyConEnum.mapOf(cachedDetail.realtime?.skycon ?: 1).desc)
                    obAirQualityDesc.set(AirQualityEnum.mapOf(cachedDetail.realtime?.airQuality ?: 1))
                    obWeatherDetail.set(cachedDetail)
                }
            }
        })
    }


    companion object {
        /**
         * Store name shared by the cache write in requestData and the read in
         * requestLocalCityWeather.
         */
        const val CACHE_NAME = "cityWeather"
    }
}
