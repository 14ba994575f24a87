/*
 * Wraps a nullable list of episodes returned for a theater list.
 */
package com.alreno.playground.theater.bean

data class TheaterListDataBean(
    val list: List<EpisodeInfoBean>?
)
