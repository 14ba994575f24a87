/*
 * Handles a jump by opening the weather main screen at the tab given by the "tabIndex" parameter,
 * falling back to tab 0, then reports success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.brimeto.base.utils.ViewClick
import com.alreno.game.common.weather.IWeatherService

class JumpWeatherPage() : Jump() {
    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        var index = if (param != null) {
            ViewClick.tryDef(0) {
                // Parsing through Double accepts "2.0" as well as "2", and both give tab 2.
                param["tabIndex"]?.toString()?.toDouble()?.toInt()
            }
        } else {
            null
        }
        IWeatherService.getInstance().navToMain(context = context, index ?: 0)
        onSuccess()
    }
}
