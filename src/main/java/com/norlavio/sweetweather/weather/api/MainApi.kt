/*
 * Declares the weather endpoints as Retrofit calls, each returning an Observable of the raw
 * Response so callers can read the HTTP status before the body. newInstance builds the
 * implementation from the shared weatherClient.
 */
package com.norlavio.sweetweather.weather.api

import com.norlavio.sweetweather.weather.bean.HotCityResponse
import com.norlavio.sweetweather.weather.bean.LocationCityBean
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.WeatherDetailResponse
import com.alreno.game.common.network.HttpManager

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {

    /**
     * The absolute URL makes Retrofit ignore the client's base URL, so this list comes from a
     * different host than the relative endpoints below.
     */
    @GET("https://static.weather.example/weather/city.json")
    fun getHotCity():
        Observable<Response<HotCityResponse>>

    /**
     * The map is sent as the request body, encoded by whatever converter weatherClient has.
     */
    @POST("climate/weather/search")
    fun searchWeather(@Body body :HashMap<String,Any>):
        Observable<Response<BaseArrayResponse<SearchCityBean>>>

    @GET("climate/weather/current")
    fun getLocationInfo(@Query("coordinate") coordinate: String):
        Observable<Response<BaseResponse<LocationCityBean>>>

    @GET("climate/weather/getweather")
    fun getWeather(@Query("coordinate") coordinate: String):
        Observable<Response<BaseResponse<WeatherDetailResponse>>>

    companion object {

        fun newInstance(): MainApi =
            HttpManager.getInstance().weatherClient.create(MainApi::class.java)
    }
}
