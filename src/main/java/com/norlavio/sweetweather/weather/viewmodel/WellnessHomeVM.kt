/*
 * Loads the wellness article list and turns it into rows for a RecyclerView bound through
 * articleAdapter. Each article becomes an ArticleListItemVM, an ad row is inserted after every
 * fourth article, and a footer row closes the list. ArticleListItemBinder then maps each row's
 * itemType to its layout.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.norlavio.sweetweather.weather.bean.AdInfoBean
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.norlavio.sweetweather.weather.model.WellnessModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WellnessHomeVM(application: Application) : BaseViewModel(application) {
    val obArticleItems = ObservableArrayList<ArticleListItemVM>()
    /**
     * The row's itemType alone decides whether ArticleListItemBinder gives the article, ad or
     * footer layout.
     */
    val articleListItemBinding =
        ItemBinding.of<ArticleListItemVM>(ArticleListItemBinder)
    val articleAdapter = object : BindingRecyclerViewAdapter<ArticleListItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: ArticleListItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            val type = item?.let { it.itemType as Int }
        }
    }

    fun requestData(){
        WellnessModel.getArticleList(lifecycleProvider).safeSubscribe(object : HttpSubscribeImpl<BaseArrayResponse<ArticleListBean>>(this){
            // Emptiness is judged from the rows already held, not from the response body.
            override fun isEmpty(body: BaseArrayResponse<ArticleListBean>?): Boolean {
                return obArticleItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseArrayResponse<ArticleListBean>) {
                // Rows are appended without clearing, so each call adds to the rows already there.
                // A null result adds nothing, not even the footer.
                response.result?.let { result ->
                    result.forEachIndexed { index, articleListBean ->
                        articleListBean?.let { obArticleItems.add(ArticleListItemVM(this@WellnessHomeVM, it)) }
                        // an ad item after every fourth article
                        if(index != 0 && (index + 1) % 4 == 0){
                            // With ten articles, the rows are four articles, an ad, four articles,
                            // an ad, two articles and the footer, thirteen in all.
                            obArticleItems.add(ArticleListItemVM(this@WellnessHomeVM, null, 2).apply {
                                adInfoData = AdInfoBean("10003", "AD_SLOT_ID")
                            })
                        }
                    }
                    // The type 1 footer row goes last, even when the result list is empty.
                    obArticleItems.add(ArticleListItemVM(this@WellnessHomeVM, null, 1))
                }
            }

        })
    }
}
