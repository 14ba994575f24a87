/*
 * Groups top config entries under a type string; both may be null.
 */
package com.alreno.playground.theater.bean

data class TopConfigDataListBean(val type: String?, val list: List<TopConfigBean>?)
