/*
 * Declares the Retrofit endpoints for uploading a push registration and for unbinding a user
 * alias. Registration returns a blocking Call with a raw body, while unbinding returns an
 * Observable that wraps the typed response.
 */
package com.brimeto.push.api

import com.alreno.game.common.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
    /**
     * 上传极光推送信息
     */
    @POST("User/saveRegister")
    fun registerPushInfo(@Body registerBody: PushInfoBody): Call<ResponseBody>

    //[POST]: /api/v1/system/push/app/logout
    @POST("api/v1/system/push/app/logout")
    fun unBindAlias(@Body unRegisterPushBody: UnRegisterPushBody):Observable<Response<BaseResponse<Any>>>

    companion object {
        // Each call creates a new proxy from the default client, so unbinding goes through that
        // client's base URL rather than through the theater client that PushModel uses for
        // registration.
        fun newInstance(): PushApi {
            return HttpManager.getInstance().defaultClient.create(PushApi::class.java)
        }
    }
}
