/*
 * Backs the add-city screen with two bound lists, hot cities and search results, each built from
 * CityNameItemVM rows. Hot cities are shown from an MMKV cache first and then fetched from the
 * network, which replaces the cache only when its version differs. Search results come only from
 * the network for a keyword. Each row is flagged by asking the local city table whether its adCode
 * is present.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableArrayList

import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.bean.HotCityResponse
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.model.MainModel
import com.norlavio.sweetweather.weather.viewmodel.item.CityNameItemVM

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AddCityVM(application: Application) : BaseViewModel(application) {
    //热门城市列表
    val observableHotCityItems = ObservableArrayList<CityNameItemVM>()
    val hotCityItemBinding =
        ItemBinding.of<CityNameItemVM>(BR.viewModel, R.layout.weather_hot_city_name_item_layout)

    //搜索城市列表
    val observableSearchCityItems = ObservableArrayList<CityNameItemVM>()
    val searchCityItemBinding =
        ItemBinding.of<CityNameItemVM>(BR.viewModel, R.layout.weather_search_city_name_item_layout)

    /**
     * Clears and rebuilds the hot list; null entries are skipped, and a null result leaves the
     * list empty.
     */
    private fun setHotCity(bean: HotCityResponse) {
        observableHotCityItems.clear()
        bean.result?.forEach {
            it?.let {
                val itemVM = CityNameItemVM(this,it,WeatherDB.instance().localCityDao().has(it.adCode) == 1)
                observableHotCityItems.add(itemVM)
            }

        }
    }

    fun requestHotCity() {
        //先展示缓存在读取网络数据
        var cacheBean: HotCityResponse? = null
        // The cache lives in its own MMKV instance, under the key "hotCity", as Gson JSON.
        val mmkv = MMKVUtils.getInstance("hotCityName")
        val string = mmkv.decodeString("hotCity")
        if (!TextUtils.isEmpty(string)) {
            cacheBean = Utils.getGson().fromJson(string, HotCityResponse::class.java)
            cacheBean?.let {
                setHotCity(it)
            }
        }

        val provider = getLifecycleProvider()
        MainModel.getHotCity(provider).safeSubscribe(object : HttpSubscribeImpl<HotCityResponse>(this) {
            override fun onBusinessSuccess(response: HotCityResponse) {
                // Network data replaces the shown list only when there was no cache or the
                // versions differ. For example, cached version 3 and response 4 redraws and
                // re-saves, while 3 and 3 keeps the cached list.
                if (cacheBean == null || cacheBean!!.version != response.version) {
                    setHotCity(response)
                    mmkv.encode("hotCity", Utils.getGson().toJson(response))
                }
            }
        })
    }

    fun canFinish():Boolean{
         // True only when at least one local city is stored.
         return WeatherDB.instance().localCityDao().count()>0
    }

    fun requestSearch(keyword: String) {
        val provider = getLifecycleProvider()
        MainModel.getSearchCity(provider, keyword).safeSubscribe(object : HttpSubscribeImpl<BaseArrayResponse<SearchCityBean>>(this) {
                    override fun onBusinessSuccess(response: BaseArrayResponse<SearchCityBean>) {
                        // Each successful search replaces the previous results, and the keyword is
                        // passed to every row.
                        observableSearchCityItems.clear()
                        response.result?.forEach {
                            it?.let {
                                val itemVM = CityNameItemVM(this@AddCityVM, it,WeatherDB.instance().localCityDao().has(it.adCode) == 1,keyword)
                                observableSearchCityItems.add(itemVM)
                            }
                        }
                    }


                })
    }

}
