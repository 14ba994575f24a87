/*
 * Fetches a token synchronously from the init endpoint and saves it, but only when no token is
 * stored yet. Because execute() blocks, callers must run it off the Android main thread.
 */
package com.alreno.game.common.network

import android.text.TextUtils
import com.brimeto.base.utils.UserManager

/**
 *  app 初始化
 */
object AppInitHelper {

    private val LOCK = Any()

    @JvmStatic
    fun requestAppInit() {
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            return
        }
        synchronized(LOCK) {
            try {
                val call =
                    HttpManager.getInstance().defaultClient.create(AppInitApi::class.java).appInit()
                val response = call.execute()
                // An HTTP error, a missing body or result, a not-ok status or a thrown exception
                // each leave the token unsaved, and none of them reaches the caller.
                if (response.isSuccessful) {
                    val body = response.body() ?: return
                    if (body.isOk) {
                        val result = body.result ?: return
                        val token = result["token"]
                        if (token != null) {
                            // Any non-null token value is stored through toString().
                            UserManager.saveToken(token.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
