/*
 * Loads the article list with no type filter and publishes its available article types through
 * obAllArticleType for the UI to observe.
 */
package com.alreno.game.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alreno.game.main.bean.ArticleBean
import com.alreno.game.main.bean.ArticleTypeBean
import com.alreno.game.main.bean.CQBaseResponse
import com.alreno.game.main.model.MainModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class MainVM(application: Application) : BaseViewModel(application) {

    val obAllArticleType: MutableLiveData<List<ArticleTypeBean>> = MutableLiveData()

    fun getAllArticle() {
        MainModel.getArticleList(null, "").safeSubscribe(object : HttpSubscribeImpl<CQBaseResponse<ArticleBean>>(this@MainVM) {
            override fun onBusinessSuccess(response: CQBaseResponse<ArticleBean>) {
                // An entry named 全部 with an empty id always comes first, matching the empty id
                // used to fetch all types. If result or typeList is null, the published list holds
                // only this entry.
                val articleTypeBeanList=arrayListOf<ArticleTypeBean>(ArticleTypeBean("全部",""))
                articleTypeBeanList.addAll(response.result?.typeList?:listOf())

                obAllArticleType.value = articleTypeBeanList
            }
        })
    }
}
