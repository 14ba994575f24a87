/*
 * Maps each numeric jumpType to its Jump subclass, then builds and runs that subclass for a given
 * jump bean.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import kotlin.reflect.KClass

/**
 * 跳转地址类型
 */
enum class JumpEnum(val jumpType: Int, val clazz: KClass<out Jump>) {

    MainPage(0, JumpMainPage::class),
    MainPageType(1, JumpMainPageType::class),
    PlayGamePage(2, JumpPlayGamePage::class),
    WeatherPage(3, JumpWeatherPage::class),
    CalendarPage(4, JumpCalendarPage::class),
    NovelPage(5, JumpNovelPage::class),
    TheaterPage(6, JumpTheaterPage::class),
    WebPage(100, JumpWebPage::class),
    MiniProgram(101, JumpMiniProgram::class);

    companion object {
        @JvmStatic
        fun jumpByJumpBean(context: Context, jumpBean: Map<String, String>?, resultCallback: JumpResultCallback?) {
            // getJumpType returns 0 for a missing key, so such a bean resolves to MainPage. Text
            // such as "1.0" throws NumberFormatException.
            val jumpEnum = values().find {
                it.jumpType == JumpHelper.getJumpType(jumpBean)
            }
            // Each listed class needs a public no-argument constructor for this reflection call.
            val jump = jumpEnum?.clazz?.java?.getConstructor()?.newInstance()
            if (jump == null) {
                resultCallback?.failure(null, "未知的跳转类型[${JumpHelper.getJumpType(jumpBean)}]")
            } else {
                jump.context = context
                jump.jumpBean = jumpBean
                // jump exists only if jumpEnum was found, so jumpEnum is non-null here.
                jump.jumpEnum = jumpEnum!!
                jump.resultCallback = resultCallback
                jump.jump()
            }
        }
    }
}
