/*
 * Converts between push URIs and jump beans. A bean travels as JSON in the info query parameter
 * and is parsed into a key-sorted string map.
 */
package com.alreno.game.common.jump_ui

import android.net.Uri
import com.google.gson.reflect.TypeToken
import me.goldze.mvvmhabit.utils.Utils
import java.util.TreeMap

class JumpHelper {
    companion object {
        const val SCHEME = "btgame"

        @JvmStatic
        fun getJumpBeanByUri(uri: Uri): Map<String, String>? {
            try {
                // A missing info parameter and malformed JSON both end in null; the parse
                // exception is only logged.
                uri.getQueryParameter("info")?.run {
                    return parseJumpJson(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun getJumpType(params: Map<String, String>?): Int {
            // A missing key or a null map gives 0.
            return params?.get("jumpType")?.toInt() ?: 0
        }

        /**
         * appendQueryParameter percent-encodes the JSON and getQueryParameter decodes it, so
         * getJumpBeanByUri reads back the same text.
         */
        @JvmStatic
        fun getPushUri(jumpJson: String): Uri =
            Uri.Builder().scheme(SCHEME).authority("com.alreno.game").path("/push")
                .appendQueryParameter("info", jumpJson)
                .build()

        @JvmStatic
        fun parseJumpJson(jsonString: String): Map<String, String>? {
            val token = object : TypeToken<TreeMap<String, String>>() {}
            return Utils.getGson().fromJson(
                jsonString,
                token.type
            )
        }
    }
}
