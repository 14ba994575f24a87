/*
 * Opens the main screen when the app is a market package, otherwise the theater main screen with
 * argument 1, and reports success in both cases.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.main.IMainService
import com.alreno.game.common.theater.ITheaterService

class JumpMainPage : Jump() {

    override fun handlerJump(context: Context, param: Map<String, Any>?) {

        if (IMainService.getInstance().isMarketPackage()) {
            IMainService.getInstance().navToMain(context)
        } else {
            ITheaterService.getInstance().navToMain(context, 1)
        }

        onSuccess()
    }
}
