/*
 * Picks the row layout for each article list item from its itemType, binding the item to the
 * layout's viewModel variable in every case.
 */
package com.norlavio.sweetweather.weather.viewmodel

import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

object ArticleListItemBinder : OnItemBind<ArticleListItemVM> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ArticleListItemVM) {
        // Type 1 is the empty footer and type 2 the ad row; any other value uses the article
        // layout.
        if(item.itemType == 1){
            itemBinding.set(BR.viewModel, R.layout.weather_wellness_empty_footer_layout)
        }else if(item.itemType == 2){
            itemBinding.set(BR.viewModel, R.layout.weather_wellness_ad_layout)
        }else{
            itemBinding.set(BR.viewModel, R.layout.weather_wellness_article_list_item_layout)
        }
    }
}
