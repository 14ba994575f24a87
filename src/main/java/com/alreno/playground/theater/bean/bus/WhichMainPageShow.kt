package com.alreno.playground.theater.bean.bus

/**
 * @description: 当前首页展示的 首页还是个人中心
 */
data class WhichMainPageShow(val whichPage:Int)
