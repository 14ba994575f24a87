/*
 * Declares the Retrofit POST call to "User/init" that returns a map result.
 */
package com.alreno.game.common.network

import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Call
import retrofit2.http.POST

interface AppInitApi {

    /**
     * token 初始化
     */
    @POST("User/init")
    fun appInit(): Call<BaseResponse<Map<String, Any>>>
}
