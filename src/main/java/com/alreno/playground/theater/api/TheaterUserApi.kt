/*
 * Declares a Retrofit interface for account calls: session init, profile lookup, watch history,
 * followed-series lists, and recharge and spending history. Paths resolve against the base URL of
 * HttpManager's defaultClient, and list queries and record changes send a Map<String, String> as
 * the POST body. Every method except init returns a cold Observable of retrofit2.Response, so HTTP
 * error codes arrive as emitted values that the caller must check.
 */
package com.alreno.playground.theater.api

import com.alreno.playground.theater.bean.ChargeRecordDataBean
import com.alreno.playground.theater.bean.CostRecordDataBean
import com.alreno.playground.theater.bean.InitDataBean
import com.alreno.playground.theater.bean.PursueWatchDataBean
import com.alreno.playground.theater.bean.UserInfoDataBean
import com.alreno.playground.theater.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only init returns a plain Call, which the caller must run with execute() off the main thread or
 * with enqueue(). A Call runs once only, so a retry needs clone().
 */
interface TheaterUserApi {
    /**
     * 用户登录
     */
    @POST("User/init")
    fun init(): Call<BaseResponse<InitDataBean>>

    /**
     * 用户点击登陆按钮, 不是init 自动登录逻辑. 为了获取用户信息
     */
    @POST("User/get_info")
    fun getUserInfo(): Observable<Response<BaseResponse<UserInfoDataBean>>>

    // ---------------------观看记录
    /**
     * 获取观看记录
     */
    @POST("User/getVideoHistory")
    fun getWatchRecordList(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<PursueWatchDataBean>>>
    /**
     * 添加观看记录
     */
    @POST("User/saveUserVideoLogs")
    fun addWatchRecord(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<Any>>>

    // ---------------------追看记录
    /**
     * 获取追看记录
     */
    @POST("User/getVideosRack")
    fun getPursueWatchList(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<PursueWatchDataBean>>>
    /**
     * 添加追看记录, 不会走支付逻辑
     */
    @POST("User/savaUserVideoRack")
    fun addPursueWatch(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<Map<String, String>>>>
    /**
     * 取消追看记录, 不会走支付逻辑
     */
    @POST("User/cancelUserVideoRack")
    fun cancelPursueWatch(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 充值记录
     */
    @POST("WechatPay/getPayHistory")
    fun getChargeRecordList(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<ChargeRecordDataBean>>>

    /**
     * 消费记录
     */
    @POST("WechatPay/getGoldHistory")
    fun getCostRecordList(
        @Body params: Map<String, String>
    ):Observable<Response<BaseResponse<CostRecordDataBean>>>
    companion object {
        // Built the same way as TheaterApi.newInstance, so both share defaultClient's
        // configuration.
        fun newInstance(): TheaterUserApi = HttpManager.getInstance().defaultClient.create(
            TheaterUserApi::class.java)
    }
}
