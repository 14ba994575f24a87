package com.alreno.playground.theater.bean

/**
 * @describe  顶部配置
 */
data class TopConfigDataBean(val list: List<TopConfigDataListBean>?)
