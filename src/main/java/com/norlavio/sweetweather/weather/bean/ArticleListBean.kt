/*
 * One article list entry; every field defaults to an empty string, which also gives the class a
 * no-argument constructor.
 */
package com.norlavio.sweetweather.weather.bean

import me.goldze.mvvmhabit.utils.NonProguard

@NonProguard
data class ArticleListBean(
    var id: String= "",
    var title : String = "",
    var subContent:String ="",
    var img:String = ""
)
