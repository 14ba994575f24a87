package com.alreno.playground.theater.bean.bus

/**
 * @description: 用户金币变化 eventBean
 */
data class UserCoinChangeBean(val coin:Int)
