/*
 * Payload of an article-list response: the page's articles plus the available type list.
 */
package com.alreno.game.main.bean

import com.google.gson.annotations.SerializedName

data class ArticleBean(
        val list: List<ArticleListItemBean>? = null,
        @SerializedName("type_list")
        val typeList: List<ArticleTypeBean>? = null
)
