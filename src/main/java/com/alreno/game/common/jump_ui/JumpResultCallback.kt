/*
 * Receives jump outcomes; failure's jumpEnum is null when the jump type is unknown.
 */
package com.alreno.game.common.jump_ui

interface JumpResultCallback {

    fun success(jumpEnum: JumpEnum, any: Any? = null)

    fun cancel(jumpEnum: JumpEnum)

    fun failure(jumpEnum: JumpEnum?, msg: String?)
}
