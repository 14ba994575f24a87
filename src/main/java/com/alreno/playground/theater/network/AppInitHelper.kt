/*
 * Fetches a session token from the init endpoint when none is held and hands it to
 * TheaterUserManager. It checks, takes a lock and checks again, so concurrent callers send at most
 * one request while the token stays empty.
 */
package com.alreno.playground.theater.network

import android.text.TextUtils
import com.alreno.playground.theater.api.TheaterUserApi
import com.alreno.playground.theater.bean.InitDataBean
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Response

public object AppInitHelper {

    private val LOCK = Any()

    @JvmStatic
    public fun requestAppInit() {
        if (!TextUtils.isEmpty(com.alreno.playground.theater.network.TheaterUserManager.getToken())) {
            return
        }
        synchronized(LOCK) {
            // Checked again under the lock: a caller that waited here while another thread stored
            // the token returns without sending a second request.
            if (!TextUtils.isEmpty(com.alreno.playground.theater.network.TheaterUserManager.getToken())) {
                return
            }
            try {
                // execute() runs the request synchronously, blocking the calling thread until the
                // response or an exception arrives.
                val response: Response<BaseResponse<InitDataBean>> = HttpManager.getInstance().getDefaultClient().create(TheaterUserApi::class.java).init().execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.isOk) {
                        body.result?.token?.apply { com.alreno.playground.theater.network.TheaterUserManager.saveToken(this) }
                        body.result?.userInfo
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
