/*
 * Article category with a nullable name and id; the pager adapter compares categories by id.
 */
package com.alreno.game.main.bean

data class ArticleTypeBean(
        val name: String?,
        val id: String?
)
