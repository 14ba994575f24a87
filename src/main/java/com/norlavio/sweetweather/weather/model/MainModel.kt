/*
 * Builds the weather network requests for the main screens. Each companion function hands a
 * MainApi call, along with the caller's lifecycle provider, to HttpManager's execute and returns
 * the Observable of the Retrofit Response. The class holds no state, so the functions can be
 * called in any order. City search and multi-city weather share one searchWeather endpoint, and
 * the type value put in the parameter map tells them apart.
 */
package com.norlavio.sweetweather.weather.model

import com.norlavio.sweetweather.weather.api.MainApi
import com.norlavio.sweetweather.weather.bean.CityRequest
import com.norlavio.sweetweather.weather.bean.HotCityResponse
import com.norlavio.sweetweather.weather.bean.LocationCityBean
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.WeatherDetailResponse
import com.trello.rxlifecycle4.LifecycleProvider
import com.alreno.game.common.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.utils.Utils
import retrofit2.Response

class MainModel {

    companion object{
        /**
         * Sends the whole CityRequest array as one JSON string under keyword, with type 2, so any
         * number of cities goes out in a single request. An empty array becomes the string [].
         */
        fun getLocalCityWeather(
            lifecycleProvider: LifecycleProvider<Any>?,
            cityRequest: Array<CityRequest>
        ): Observable<Response<BaseArrayResponse<SearchCityBean>>>{
            return HttpManager.getInstance().execute(lifecycleProvider, MainApi.newInstance().searchWeather(HashMap<String, Any>().apply {
                put("keyword", Utils.getGson().toJson(cityRequest))
                put("type", "2")
            }))
        }

        fun getLocationInfo(lifecycleProvider: LifecycleProvider<Any>?,coordinate: String):Observable<Response<BaseResponse<LocationCityBean>>>{
            return HttpManager.getInstance().execute(lifecycleProvider, MainApi.newInstance().getLocationInfo(coordinate))
        }

        fun getWeatherDetail(lifecycleProvider: LifecycleProvider<Any>?,coordinate: String):Observable<Response<BaseResponse<WeatherDetailResponse>>>{
            return HttpManager.getInstance().execute(lifecycleProvider, MainApi.newInstance().getWeather(coordinate))
        }

        /**
         * Takes only the lifecycle provider. The response type is HotCityResponse itself rather
         * than a BaseResponse wrapper.
         */
        fun getHotCity(lifecycleProvider: LifecycleProvider<Any>?):Observable<Response<HotCityResponse>>{
            return HttpManager.getInstance().execute(lifecycleProvider, MainApi.newInstance().getHotCity())
        }
        /**
         * Free-text city search through the same endpoint as getLocalCityWeather. The raw keyword
         * is sent unchanged, with type 1.
         */
        fun getSearchCity(lifecycleProvider: LifecycleProvider<Any>?, keyword: String):Observable<Response<BaseArrayResponse<SearchCityBean>>>{
            return HttpManager.getInstance().execute(lifecycleProvider, MainApi.newInstance().searchWeather(HashMap<String, Any>().apply {
                put("keyword", keyword)
                put("type", "1")
            }))
        }
    }
}
