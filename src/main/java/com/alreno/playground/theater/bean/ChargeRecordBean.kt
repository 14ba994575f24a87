package com.alreno.playground.theater.bean

/**
 * Every field is a nullable String, so parse it and check for null before display.
 */
class ChargeRecordBean(
    /** 充值金额, 单位是元 */
    val money: String?,
    /** 充值H币 */
    val incrGold: String?,
    /** 充值状态 */
    val status: String?,
    /** 充值时间 */
    val time: String?
)
