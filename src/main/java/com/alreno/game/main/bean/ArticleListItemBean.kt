/*
 * One article in a list; snake_case JSON keys map through SerializedName, and every field has a
 * default, so a no-argument constructor exists.
 */
package com.alreno.game.main.bean

import com.google.gson.annotations.SerializedName

data class ArticleListItemBean(
        val id: Long = -1L,
        val title: String = "",
        @SerializedName("account_name")
        val accountName: String = "",
        @SerializedName("account_image_path")
        val accountImagePath: String = "",
        val msgid: String = "",
        @SerializedName("image_path")
        val imagePath: String = "",
        val url: String = "",
)
