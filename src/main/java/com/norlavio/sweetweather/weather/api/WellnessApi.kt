/*
 * Retrofit declarations for the health article list and for a single article's content, looked up
 * by its id; the content comes back as a plain String inside BaseResponse.
 */
package com.norlavio.sweetweather.weather.api

import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.alreno.game.common.network.HttpManager

import io.reactivex.rxjava3.core.Observable

import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WellnessApi {
    @GET("climate/weather/health")
    fun getArticleList():
        Observable<Response<BaseArrayResponse<ArticleListBean>>>

    @GET("climate/weather/healthcontent")
    fun getArticleContent(@Query("id") id: String):
        Observable<Response<BaseResponse<String>>>

    companion object {
        // Uses the same weatherClient as MainApi, so both resolve their relative paths against its
        // base URL.
        fun newInstance(): WellnessApi {
            return HttpManager.getInstance().weatherClient.create(WellnessApi::class.java)
        }
    }
}
