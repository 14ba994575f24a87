/*
 * A list row holding text content or an ad; its item type is the type passed in, so the parent
 * list can tell the row kinds apart.
 */
package com.norlavio.sweetweather.weather.viewmodel

import androidx.databinding.ObservableField

import com.norlavio.sweetweather.weather.bean.AdInfoBean

import me.goldze.mvvmhabit.base.MultiItemViewModel

class ArticleContentItemVM(parent: ArticleContentVM,content:String,val type:Int): MultiItemViewModel<ArticleContentVM>(parent) {
    //内容
    val obContent = ObservableField<String>()
    init {
        obContent.set(content)
    }

    //广告
    var adInfoData: AdInfoBean? = null

    override fun getItemType(): Int {
        return type
    }

}
