/*
 * Base for jump actions: the dispatcher sets the four fields and calls jump(), and handlerJump
 * then reports its outcome to resultCallback through the onX helpers.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import kotlin.properties.Delegates

abstract class Jump {

    /**
     * Reading context or jumpEnum before it is set throws IllegalStateException.
     */
    var context: Context by Delegates.notNull()
    var jumpEnum: JumpEnum by Delegates.notNull()
    var jumpBean: Map<String, String>? = null

    var resultCallback: JumpResultCallback? = null

    fun jump() {
        handlerJump(context, jumpBean)
    }

    fun onCancel() {
        resultCallback?.cancel(jumpEnum)
    }

    fun onFailure(msg: String?) {
        resultCallback?.failure(jumpEnum, msg)
    }

    fun onSuccess(any: Any? = null) {
        resultCallback?.success(jumpEnum, any)
    }

    abstract fun handlerJump(context: Context, param: Map<String,Any>?)
}
