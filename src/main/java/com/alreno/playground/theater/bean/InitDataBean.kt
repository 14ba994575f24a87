/*
 * Pairs a required token string with user info that may be null.
 */
package com.alreno.playground.theater.bean

data class InitDataBean(
    val token: String,
    val userInfo: UserInfoBean?
)
