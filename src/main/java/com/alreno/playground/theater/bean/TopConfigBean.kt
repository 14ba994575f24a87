/*
 * Gson maps the img_url and jump_url keys onto imgUrl and jumpUrl, and any field may be null.
 */
package com.alreno.playground.theater.bean

import com.google.gson.annotations.SerializedName

data class TopConfigBean(
    val id:String?,
    val name:String?,
    // 图片地址
    @SerializedName("img_url")
    val imgUrl: String?,
    // 跳转地址
    @SerializedName("jump_url")
    val jumpUrl:String?)
