/*
 * Body of buyEpisode's reply: a status, a nullable URL and gold.
 */
package com.alreno.playground.theater.bean

data class BuyEpisodeBean(
    val status: Int,
    val url: String?,
    val gold: Int
)
