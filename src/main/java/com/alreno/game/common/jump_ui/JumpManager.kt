/*
 * Public entry point for jumps: it forwards the bean and the optional callback to JumpEnum, which
 * picks and runs the handler.
 */
package com.alreno.game.common.jump_ui

import android.content.Context

object JumpManager {

    /**
     * 根据跳转Bean，进行跳转
     */
    @JvmStatic
    fun dispatchJump(
        context: Context,
        jumpBean: Map<String, String>?,
        resultCallback: JumpResultCallback? = null
    ) {
        JumpEnum.jumpByJumpBean(context, jumpBean, resultCallback)
    }
}
