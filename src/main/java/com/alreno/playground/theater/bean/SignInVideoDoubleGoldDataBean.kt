package com.alreno.playground.theater.bean

/**
 * 金豆双倍
 */
data class SignInVideoDoubleGoldDataBean(val gold: Int = 0)
