/*
 * Wraps the two wellness article requests. Each companion function hands a WellnessApi call and
 * the caller's lifecycle provider to HttpManager and returns the Observable of the Retrofit
 * Response. The list arrives as an array response of ArticleListBean, while one article's content
 * is fetched by its id as a single String.
 */
package com.norlavio.sweetweather.weather.model

import com.norlavio.sweetweather.weather.api.WellnessApi
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.trello.rxlifecycle4.LifecycleProvider
import com.alreno.game.common.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Response

class WellnessModel {

    companion object{
        fun getArticleList(lifecycleProvider: LifecycleProvider<Any>?): Observable<Response<BaseArrayResponse<ArticleListBean>>> {
            return HttpManager.getInstance().execute(lifecycleProvider, WellnessApi.newInstance().getArticleList())
        }

        fun getArticleContent(lifecycleProvider: LifecycleProvider<Any>?,id:String): Observable<Response<BaseResponse<String>>> {
            return HttpManager.getInstance().execute(lifecycleProvider, WellnessApi.newInstance().getArticleContent(id))
        }
    }
}
