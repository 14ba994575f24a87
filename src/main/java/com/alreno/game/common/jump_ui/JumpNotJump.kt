/*
 * Reports success at once, ignores its parameters and opens nothing.
 */
package com.alreno.game.common.jump_ui

import android.content.Context

class JumpNotJump : Jump() {

    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        onSuccess()
    }
}
