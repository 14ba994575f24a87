/*
 * Opens one of four calendar pages in a WebViewActivity, chosen by the tabIndex parameter, then
 * reports success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.ui.WebViewActivity

class JumpCalendarPage : Jump() {

    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        if (param != null) {
            // Parsing through Double makes "2.0" and "2" both give 2. A missing key falls back to
            // 0, while non-numeric text throws NumberFormatException.
            val tabIndex = param["tabIndex"]?.toString()?.toDouble()
            val tabIndexInt = tabIndex?.toInt() ?: 0
            // Any other index yields no URL, and an empty string is launched.
            val url = when (tabIndexInt) {
                0 -> "https://static.example/calendar/index.html"
                1 -> "https://static.example/calendar/index.html#/pages/index/index"
                2 -> "https://static.example/calendar/index.html#/pages/auspicious/auspicious"
                3 -> "https://static.example/calendar/index.html#/pages/constellation/constellation"
                else -> null
            }
            WebViewActivity.launch(url ?: "", null, true)
        }
        // Success is reported even when param is null and nothing was launched.
        onSuccess()
    }
}
