/*
 * Wraps one article entry of the wellness home list for data binding. The bean is exposed through
 * obData, the item type is returned for layout selection, and adInfoData can carry ad details.
 * Tapping the item records click events and opens the article page with its id and title.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.norlavio.sweetweather.weather.bean.AdInfoBean
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.norlavio.sweetweather.weather.ui.WellnessArticleContentActivity
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.Utils
import java.util.HashMap

class ArticleListItemVM(
    parent: WellnessHomeVM,
    data: ArticleListBean?,
    private val itemType: Int = 0
) :
    MultiItemViewModel<WellnessHomeVM>(parent) {

    val obData: ObservableField<ArticleListBean> = ObservableField()

    var adInfoData: AdInfoBean? = null

    init {
        obData.set(data)

    }

    override fun getItemType(): Any {
        return itemType
    }

    val onItemCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Does nothing when the bean is null or its id is empty, so no events are sent and no
            // page opens. The tap uses the bean passed to the constructor, not obData's current
            // value.
            if (data != null) {
                if (TextUtils.isEmpty(data!!.id)) {
                    return;
                }
                StatisticsUtils.onClickEvent(Utils.getContext(), "Healthypage_atc_Click", null)
                val hashMap: HashMap<String, Any> = HashMap<String, Any>()
                hashMap.put("title", data.title)
                UBTAgent.onEventPost("415", "414", hashMap)

                WellnessArticleContentActivity.launch(data!!.id, data!!.title)
            }
        }
    })
}
