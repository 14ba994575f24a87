package com.alreno.playground.theater.bean

/**
* 签到每日信息
 * [status] status 签到状态 空:未签到(可领取) 1:已签到 2:补签到
* */
data class SignInDailyBean(var gold: Int = 0, var give: Int = 0, var status:String?)
