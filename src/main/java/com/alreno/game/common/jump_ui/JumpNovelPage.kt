/*
 * Opens a fixed novel site in BtWebViewActivity, ignoring all parameters, and reports success.
 */
package com.alreno.game.common.jump_ui

import android.content.Context
import com.alreno.game.common.ui.BtWebViewActivity

class JumpNovelPage : Jump() {
    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        BtWebViewActivity.startActivity("http://novel.example/", null)
        onSuccess()
    }
}
