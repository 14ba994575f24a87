/*
 * Builds the item list for an article detail page and handles leaving it. setArticleContent
 * appends a header item holding the title. requestData then fetches the article body by id and, on
 * business success, appends an ad item, the body, a second ad item and a footer. The header ends
 * up first only if setArticleContent runs before that response arrives, since both methods only
 * append. articleContentItemBinding chooses a layout for each item from its type (0 header, 1
 * body, 2 footer, 3 ad), and every layout is bound through BR.viewModel.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.bean.AdInfoBean
import com.norlavio.sweetweather.weather.model.WellnessModel
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.HashMap

class ArticleContentVM(application: Application) : BaseViewModel(application) {


    /**
     * Items are kept in the order they are appended, and nothing in this class clears the list.
     */
    private val articleContentList = ObservableArrayList<ArticleContentItemVM>()

    val obArticleContentList: ObservableArrayList<ArticleContentItemVM>
        get() {
            return articleContentList
        }

    /**
     * An item whose type is outside 0 to 3 gets no layout set here.
     */
    val articleContentItemBinding: ItemBinding<ArticleContentItemVM> =
        ItemBinding.of { itemBinding: ItemBinding<*>, _: Int, item: ArticleContentItemVM ->
            if (item.itemType == 0) {
                // 文章详情头部
                itemBinding.set(
                    BR.viewModel,
                    R.layout.weather_wellness_article_content_header_layout
                )
            } else if (item.itemType == 1) {
                // 文章内容
                itemBinding.set(BR.viewModel, R.layout.weather_wellness_article_content_item_layout)
            } else if (item.itemType == 2) {
                // 尾部
                itemBinding.set(
                    BR.viewModel,
                    R.layout.weather_wellness_article_content_footer_layout
                )
            } else if (item.itemType == 3) {
                // 广告条
                itemBinding.set(
                    BR.viewModel,
                    R.layout.weather_wellness_content_ad_layout
                )
            }
        }

    val articleContentAdapter: BindingRecyclerViewAdapter<ArticleContentItemVM> =
        object : BindingRecyclerViewAdapter<ArticleContentItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: ArticleContentItemVM?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                item?.let { it1 ->
                    when (it1.getItemType()) {
                        0 -> {

                        }
                        1 -> {
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    /**
     * Stays null until setArticleContent runs, and is read later by the back command.
     */
    var title: String? = null

    /**
     * Only onBusinessSuccess is overridden, so the list gains items only on that path, and each
     * call adds all four items.
     */
    fun requestData(id: String) {
        WellnessModel.getArticleContent(lifecycleProvider, id)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<String>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<String>) {

                    // Ad items carry an empty string as content because their data is held in
                    // adInfoData instead.
                    obArticleContentList.add(ArticleContentItemVM(this@ArticleContentVM,"", 3).also {
                        it.adInfoData = AdInfoBean("10004", "YOUR_AD_SLOT_ID_1")});

                    // A null result becomes an empty body string rather than skipping the body
                    // item.
                    obArticleContentList.add(
                        ArticleContentItemVM(
                            this@ArticleContentVM,
                            response.result ?: "",
                            1
                        )
                    )
                    obArticleContentList.add(ArticleContentItemVM(this@ArticleContentVM,"", 3).also {
                        it.adInfoData = AdInfoBean("10005", "YOUR_AD_SLOT_ID_2")});

                    obArticleContentList.add(
                        ArticleContentItemVM(
                            this@ArticleContentVM,
                            "", 2
                        )
                    )
                }

            })
    }

    /**
     * Stores the title for the back event and adds the header with type 0.
     */
    fun setArticleContent(title: String) {
        this.title = title
        obArticleContentList.add(ArticleContentItemVM(this@ArticleContentVM, title, 0))
    }

    /**
     * Sends a click statistic, then posts event "416" with the title (an empty string when it is
     * still null), and closes the page last.
     */
    val onBackLastCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            StatisticsUtils.onClickEvent(Utils.getContext(), "Articlepage_Backlastpage_Click")
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["title"] = title ?: ""
            UBTAgent.onEventPost("416", hashMap)
            finish()
        }
    })

}
