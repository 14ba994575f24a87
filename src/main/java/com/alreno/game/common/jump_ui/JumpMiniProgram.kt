/*
 * Opens the url parameter through an implicit browsable intent, started from the current
 * foreground activity.
 */
package com.alreno.game.common.jump_ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import me.goldze.mvvmhabit.base.AppManager

class JumpMiniProgram : Jump() {

    override fun handlerJump(context: Context, param: Map<String, Any>?) {
        if (param != null) {
            if (!TextUtils.isEmpty(param["url"] as String?)) {
                if (AppManager.getAppManager().currentActivity != null) {
                    val intent = Intent()
                    intent.data = Uri.parse(param["url"] as String)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With component and selector cleared, only the URI and the category decide
                    // which app receives the intent.
                    intent.component = null
                    intent.selector = null
                    try {
                        AppManager.getAppManager().currentActivity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        onFailure(e.message)
                        return
                    }
                }
            }
        }
        // A null param, an empty url or no current activity also ends here as success.
        onSuccess()
    }
}
