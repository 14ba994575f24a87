/*
 * Wraps one article bean for list binding; a click opens its URL in a web view, then posts event
 * 724 with the parent view model's type name.
 */
package com.alreno.game.main.viewmodel.item

import androidx.databinding.ObservableField
import com.calsario.jiashu.UBTAgent
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.game.main.bean.ArticleListItemBean
import com.alreno.game.main.viewmodel.NewsVM
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import java.util.HashMap

class ArticleItemVM(viewModel: NewsVM,val data: ArticleListItemBean) : ItemViewModel<NewsVM>(viewModel) {
    val obItem = ObservableField<ArticleListItemBean>()

    init {
        obItem.set(data)
    }

    //条目点击事件
    val onItemClickCommand: BindingCommand<Any> = BindingCommand(BindingAction {

        WebViewActivity.launch(data.url)
        val dataM = HashMap<String,Any>()
        // A null typeName is sent as an empty string, since the map holds non-null values.
        dataM["type"] = viewModel.typeName ?: ""
        UBTAgent.onEventPost("724",dataM)
    })


}
