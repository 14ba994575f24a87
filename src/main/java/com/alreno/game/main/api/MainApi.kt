/*
 * Retrofit interface for paged article lists, with two factories that build it on different
 * HttpManager clients.
 */
package com.alreno.game.main.api

import com.alreno.game.common.network.HttpManager
import com.alreno.game.main.bean.ArticleBean
import com.alreno.game.main.bean.CQBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Its one endpoint uses an absolute URL, which Retrofit uses in place of the client's base URL, so
 * both factories reach the same host.
 */
interface MainApi {

    /**
     * 按类型分页获取文章列表
     */
    @GET("https://server.example/reader/type-article")
    fun getArticleList(@Query("type") type: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Observable<Response<CQBaseResponse<ArticleBean>>>

    companion object {

        fun newCaiQingInstantce(): MainApi {
            return HttpManager.getInstance().caiQingClient.create(MainApi::class.java)
        }

        fun newInstance(): MainApi {
            return HttpManager.getInstance().defaultClient.create(MainApi::class.java)
        }
    }

}
