/*
 * Body of getChargeRecordList: a nullable record list and an integer count.
 */
package com.alreno.playground.theater.bean

data class ChargeRecordDataBean(
    val list: List<ChargeRecordBean>?,
    val count: Int = 0
)
