/*
 * Body of getEpisodeAllVideo and getRecommendVideo: nullable info and a nullable episode list.
 */
package com.alreno.playground.theater.bean

open class EpisodeDataBean(
    /** 基本介绍 */
    var videoInfo: EpisodeInfoBean?,

    /** 剧集列表 */
    var list: List<EpisodeInfoBean>?
)
