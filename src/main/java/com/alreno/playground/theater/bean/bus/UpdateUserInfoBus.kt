package com.alreno.playground.theater.bean.bus

import com.alreno.playground.theater.bean.UserInfoBean

/**
 * @description: 用户信息更新 eventBean
 */
data class UpdateUserInfoBus(val userInfo:UserInfoBean)
