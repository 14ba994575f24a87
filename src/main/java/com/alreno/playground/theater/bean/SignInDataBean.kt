package com.alreno.playground.theater.bean

/**
 * @describe  签到数据
 * [double] 是否能看广告获取双倍金豆(1:是 0:否)
 * [status] 是否已签到(1:已签到 2:补签合并用 )
 * [signCnt] 签到次数
 * [nowGold] 当前可领取金豆
 * [nextGold] 明日可领取金豆
 * [list] 每日签到信息
 */
data class SignInDataBean(
    val status: String,
    val signCnt: Int,
    val nowGold: Int,
    val double: Int,
    val nextGold: Int,
    val list: List<SignInDailyBean>?
)
