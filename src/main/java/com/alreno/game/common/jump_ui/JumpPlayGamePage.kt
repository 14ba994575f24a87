/*
 * Opens the game main screen at the tab given by tabIndex and reports success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.game.IGameService

class JumpPlayGamePage : Jump() {
    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        val index = param?.run {
            // A missing key turns into the text "null", fails to parse and gives 0, while "3.0"
            // gives 3.
            try {
                get("tabIndex").toString().toDouble().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        IGameService.getInstance().navToGameMain(context, index ?: 0)
        onSuccess()
    }
}
