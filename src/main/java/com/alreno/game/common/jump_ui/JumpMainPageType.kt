/*
 * Opens the main screen at the tab given by tabIndex, which is turned into integer text through
 * Double (for example "1.0" becomes "1"), then reports success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.brimeto.base.utils.ViewClick
import com.alreno.game.common.main.IMainService

class JumpMainPageType : Jump() {

    override fun handlerJump(context: Context, param: Map<String, Any>?) {

        val index = param?.run {
            ViewClick.tryDef("") {
                get("tabIndex")?.toString()?.toDouble()?.toInt()?.toString()
            }
        }

        IMainService.getInstance().navToMain(context, index)

        onSuccess()
    }
}
