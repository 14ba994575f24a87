/*
 * Handles a jump by opening the web view activity with the "url" parameter, then always reports
 * success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.ui.BtWebViewActivity

class JumpWebPage() : Jump() {
    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        if (param != null) {
            BtWebViewActivity.startActivity(param["url"] as String? ?: "", null)
        }
        onSuccess()
    }
}
