package com.alreno.game.common.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * Returns the raw body, which ServerTimeHelper parses itself.
 */
interface ServerTimeApi {

    /**
     * 用来获取服务器当前时间戳
     */
    @GET("api/v1/init/time")
    fun getServerTime(): Call<ResponseBody>
}
