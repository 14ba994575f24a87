/*
 * Builds the main screen's article-list request: the Retrofit call from MainApi is handed to
 * HttpManager along with an optional lifecycle provider, and the resulting Observable is returned
 * for the caller to subscribe.
 */
package com.alreno.game.main.model

import android.text.TextUtils
import com.trello.rxlifecycle4.LifecycleProvider
import com.alreno.game.common.network.HttpManager
import com.alreno.game.main.api.MainApi
import com.alreno.game.main.bean.ArticleBean
import com.alreno.game.main.bean.CQBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

class MainModel {
    companion object {
        /**
         * 按分类获取文章列表，type为空时不传分类，固定取第1页，每页50条
         */
        public fun getArticleList(lifecycleProvider: LifecycleProvider<Any>?,type:String?): Observable<Response<CQBaseResponse<ArticleBean>>> {
            // An empty string and null both reach the API as null, so callers may pass either when
            // they want no category.
            return HttpManager.getInstance()
                .execute(
                lifecycleProvider, MainApi.newCaiQingInstantce().getArticleList(
                    if (TextUtils.isEmpty(type)) null else type,
                    1,
                    50
                )
            )
        }
    }
}
