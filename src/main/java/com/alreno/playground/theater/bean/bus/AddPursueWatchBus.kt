package com.alreno.playground.theater.bean.bus

/**
 * @description: 更新首页 我的追剧的栏目 加数据
 */
data class AddPursueWatchBus(val vid: String)
