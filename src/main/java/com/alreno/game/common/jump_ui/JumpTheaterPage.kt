/*
 * Opens the theater list for the vid and id parameters, with vid defaulting to empty text, only
 * while a current activity exists, and reports success either way.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.theater.ITheaterService
import me.goldze.mvvmhabit.base.AppManager

class JumpTheaterPage : Jump() {
    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        if (AppManager.getAppManager().currentActivity != null) {
            ITheaterService.getInstance().navTheaterList(param?.get("vid")?.toString() ?: "", param?.get("id")?.toString())
        }
        onSuccess()
    }
}
