/*
 * Backs the city management screen. It reads saved cities from the local database and shows them
 * at once, then refreshes their weather from the server and writes the results back on a worker
 * task. The saved row with adCode 0 is treated as the located city and is refreshed separately
 * through requestAutoLocation. That call re-inserts the row, posts a ChangeCityViewBus event, and
 * either splices the city back into the list at its old index or publishes it alone through
 * locationCity. lvAllCity carries the list to the view, and allOtherCityRequest is cleared at the
 * start of each requestAllCity call.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.bean.CityRequest
import com.norlavio.sweetweather.weather.bean.LocationCityBean
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.bus.ChangeCityViewBus
import com.norlavio.sweetweather.weather.db.LocalCityEntity
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.model.MainModel
import com.norlavio.sweetweather.weather.ui.city.AddCityActivity
import com.brimeto.base.thread.PriorityRunnable
import com.brimeto.base.thread.WorkTaskManager
import com.calsario.StatisticsUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class CityManagerVM(application: Application) :
    BaseViewModel(application) {

    val lvAllCity = MutableLiveData<List<SearchCityBean>>()
    var allOtherCityRequest: ArrayList<CityRequest> = arrayListOf()
    var locationRequest: LocalCityEntity? = null
    val locationCity = MutableLiveData<LocalCityEntity>()

    /**
     * Returns true only when the DAO counts at least one saved city.
     */
    fun canFinish(): Boolean {
        val count = WeatherDB.instance().localCityDao().count()
        return count > 0
    }

    /**
     * The return value tells the caller whether the add page was opened. For example, a size of 9
     * shows the limit toast and returns false, while a size of 8 opens AddCityActivity.
     */
    fun launchAddCity(size: Int): Boolean {
        if (size >= 9) {
            ToastUtils.showShort(R.string.main_over_city_limit)
            StatisticsUtils.onClickEvent(Utils.getContext(), "ToomanyCity_Toast_Show")
            return false
        }
        startActivity(AddCityActivity::class.java)
        return true
    }

    fun requestAllCity() {
        allOtherCityRequest.clear()
        showDialog()
        val locations = WeatherDB.instance().localCityDao().queryAll()
        var position = 0
        val citys = arrayListOf<SearchCityBean>()
        locations?.let {
            it.forEachIndexed { index, locationBean ->
                citys.add(locationBean.convert())
                // adCode 0 marks the located city, and its index is remembered so it can be put
                // back in the same place. If several rows have adCode 0, the last one wins.
                if (locationBean.adCode == 0L) {
                    locationRequest = locationBean
                    position = index
                } else {
                    // At most 9 other cities go into the request, but every row is still added to
                    // citys.
                    if (allOtherCityRequest.size < 9) {
                        allOtherCityRequest.add(
                            CityRequest(
                                locationBean.coordinate,
                                locationBean.adCode
                            )
                        )
                    }
                }
            }
        }
        // The saved list is posted right away and the dialog dismissed. The view model is then
        // passed to the subscriber only when nothing could be shown from the database.
        if (citys.isNotEmpty()) {
            lvAllCity.postValue(citys)
            dismissDialog()
        }

        // With no other city to refresh, only the located city is requested, or null is posted
        // when nothing is saved at all.
        if (allOtherCityRequest.size == 0) {
            if (locationRequest != null) {
                requestAutoLocation(locationRequest!!.coordinate)
            } else {
                lvAllCity.postValue(null)
                dismissDialog()
            }
            return
        }

        MainModel.getLocalCityWeather(lifecycleProvider, allOtherCityRequest.toTypedArray())
            .safeSubscribe(object :
                HttpSubscribeImpl<BaseArrayResponse<SearchCityBean>>(if (citys.isNullOrEmpty()) this else null) {
                // Skips the base completion while a located city is still to be refreshed through
                // requestAutoLocation.
                override fun onComplete() {
                    if (locationRequest == null) {
                        super.onComplete()
                    }
                }

                override fun onBusinessSuccess(response: BaseArrayResponse<SearchCityBean>) {

                    // Without a located city the server list is final. Otherwise it is handed on
                    // with position so the located city can be merged back in.
                    if (locationRequest == null) {
                        lvAllCity.postValue(response.result)
                    } else {
                        requestAutoLocation(locationRequest!!.coordinate, response.result, position)
                    }


                    // Saves the refreshed rows off the main thread, each converted with its index
                    // in the stored list, skipping the located city's slot.
                    val located = locationRequest != null
                    WorkTaskManager.getInstance().addWorkEventTask(object : PriorityRunnable(0) {
                        override fun run() {

                            val db = ArrayList<LocalCityEntity>()
                            // For example, with the located city at position 2, server indexes 0
                            // and 1 stay 0 and 1, and index 2 becomes 3.
                            response.result?.forEachIndexed { index, searchCityBean ->
                                db.add(searchCityBean.convert(if (located && index >= position) index + 1 else index))
                            }
                            WeatherDB.instance().localCityDao().update(*db.toTypedArray())
                        }
                    })
                }
            })
    }

    /**
     * When called with the defaults, otherCities is null, so the result goes to locationCity
     * rather than lvAllCity. The view model is handed to the subscriber, and the page finished,
     * only when autoFinish is true.
     */
    fun requestAutoLocation(
        coordinate: String,
        otherCities: List<SearchCityBean>? = null,
        position: Int = 0,
        autoFinish: Boolean = false
    ) {
        MainModel.getLocationInfo(lifecycleProvider, coordinate)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<LocationCityBean>>(if (autoFinish) this else null) {
                override fun onBusinessSuccess(response: BaseResponse<LocationCityBean>) {
                    response.result?.let {
                        val entity = it.convert(coordinate)
                        // Carries the index the located city had in the saved list, or 0 when no
                        // position is given.
                        entity.position = position
                        WeatherDB.instance().localCityDao().insert(entity)
                        RxBus.getDefault().post(ChangeCityViewBus(0, coordinate, false))
                        // Builds a list entry with adCode 0 from the response, using 0 for any
                        // missing temperature or skycon. For example, others [A, B] with position
                        // 1 become [A, located, B].
                        if (!otherCities.isNullOrEmpty()) {
                            val allCity = otherCities.toMutableList()
                            val locationCity = SearchCityBean()
                            locationCity.adCode = 0
                            locationCity.min = response.result?.temperature?.min ?: 0
                            locationCity.max = response.result?.temperature?.max ?: 0
                            locationCity.skycon = response.result?.skycon ?: 0
                            locationCity.name = response.result?.cityName
                            locationCity.district = response.result?.district
                            locationCity.coordinate = coordinate
                            allCity.add(position, locationCity)
                            lvAllCity.postValue(allCity)
                        } else {
                            locationCity.postValue(entity)
                        }
                        if (autoFinish) {
                            finish()
                        }
                    }
                }
            })
    }
}
