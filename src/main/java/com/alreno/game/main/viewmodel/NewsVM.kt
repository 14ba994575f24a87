/*
 * Fetches the articles of one type and exposes them as item view models for a data-bound list. The
 * caller sets typeId before calling getArticleWithId, and a null typeId is sent as an empty
 * string. obItemBinding binds each ArticleItemVM into the list item layout under the BR.EXTRA
 * variable, and obItems notifies the list of changes as items are added.
 */
package com.alreno.game.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.alreno.game.main.BR
import com.alreno.game.main.R
import com.alreno.game.main.bean.ArticleBean
import com.alreno.game.main.bean.ArticleListItemBean
import com.alreno.game.main.bean.CQBaseResponse
import com.alreno.game.main.model.MainModel
import com.alreno.game.main.viewmodel.item.ArticleItemVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class NewsVM(application: Application) : BaseViewModel(application) {
    //条目子项
    val obItemBinding: ItemBinding<ArticleItemVM> = ItemBinding.of(BR.EXTRA, R.layout.main_article_list_item_layout)
    val obItems: ObservableArrayList<ArticleItemVM> = ObservableArrayList()

    var typeId: String? = ""
    var typeName: String? = ""

    /**
     * 从后台获取数据
     */
    fun getArticleWithId() {
        MainModel.getArticleList(null,typeId?:"").safeSubscribe(object : HttpSubscribeImpl<CQBaseResponse<ArticleBean>>(this@NewsVM) {
            override fun onBusinessSuccess(response: CQBaseResponse<ArticleBean>) {
                // Each successful response replaces the whole list rather than appending, so
                // calling again does not duplicate items. A null result or list leaves the list
                // empty.
                obItems.clear()
                for (articleListItemBean: ArticleListItemBean in response.result?.list?: listOf()){
                    // Each item receives this view model along with its bean.
                    obItems.add(ArticleItemVM(this@NewsVM, articleListItemBean))
                }
            }
        })
    }
}
