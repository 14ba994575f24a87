package com.alreno.playground.theater.bean

/**
 * 追播节目集合
 */
data class PursueWatchDataBean(val list: List<EpisodeInfoBean>?, val count: Int = 0)
