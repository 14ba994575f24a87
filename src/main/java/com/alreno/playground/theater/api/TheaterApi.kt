/*
 * Declares a Retrofit interface for the theater catalogue and paid-unlock calls, grouped under the
 * VideoCenter and WechatPay server paths. Every method is a POST whose relative path resolves
 * against the base URL of the client that HttpManager supplies. Methods with parameters send their
 * Map<String, String> as the request body through that client's converter. Each call returns a
 * cold Observable, so no request goes out until a caller subscribes, and subscribing twice sends
 * the request twice.
 */
package com.alreno.playground.theater.api

import com.alreno.playground.theater.bean.BuyEpisodeBean
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.bean.PlayCategoryDataBean
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.TopConfigDataBean
import com.alreno.playground.theater.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each return type wraps the envelope in retrofit2.Response, so Retrofit's RxJava adapter emits a
 * non-2xx HTTP reply as a value rather than as an error. Callers must check isSuccessful before
 * reading body(), and only transport failures reach onError.
 */
interface TheaterApi {
    /**
     * 顶部推荐列表
     */
    @POST("VideoCenter/getRotation")
    fun getTopConfig(): Observable<Response<BaseResponse<TopConfigDataBean>>>

    /**
     * 分类数据
     */
    @POST("VideoCenter/getBlock")
    fun getBlock(): Observable<Response<BaseResponse<PlayCategoryDataBean>>>

    /**
     * 加载分类下的视频列表
     */
    @POST("VideoCenter/getIconVideoList")
    fun getCategoryVideoList(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 加载全部视频
     */
    @POST("VideoCenter/getVideoList")
    fun getVideoList(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 请求单部剧的详情+分集列表
     */
    @POST("VideoCenter/getVideoDrama")
    fun getEpisodeAllVideo(@Body params: Map<String, String>):Observable<Response<BaseResponse<EpisodeDataBean>>>

    /**
     * 获取分集播放地址
     */
    @POST("VideoCenter/getVideoDramaSite")
    fun getEpisodePlayUrl(@Body params: Map<String, String>):Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 获取视频解锁的价格
     */
    @POST("WechatPay/videoUnlock")
    fun videoUnlock(@Body params: Map<String, String>) : Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 获取微信支付参数
     */
    @POST("WechatPay/getPrePayId")
    fun getPayParams(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<PayParamsBean>>>

    /**
     * 轮询的方式， 客户端通过这个接口查询支付结果
     */
    @POST("WechatPay/getOrderRet")
    fun getOrderRet(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<OrderPayRetBean>>>

    /**
     * 用户持有H币支付
     */
    @POST("WechatPay/buyVideosDrama")
    fun buyEpisode(
        @Body params: Map<String, String>
    ): Observable<Response<BaseResponse<BuyEpisodeBean>>>

    /**
     * 播放器结束页推荐视频
     */
    @POST("VideoCenter/getVideosEndRecommend")
    fun getVideoEndRecommend() : Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 我的签到
     */
    @POST("WechatPay/userSign")
    fun signIn() : Observable<Response<BaseResponse<SignInDataBean>>>

    /** 视频的H币翻倍领取 */
    @POST("WechatPay/userVideoGold")
    fun videoDoubleGold() : Observable<Response<BaseResponse<SignInVideoDoubleGoldDataBean>>>

    /**
     * 首页-猜你喜欢
     */
    @POST("VideoCenter/getRecommentVideo")
    fun getRecommendVideo() : Observable<Response<BaseResponse<EpisodeDataBean>>>

    companion object {
        // Builds a new proxy through defaultClient.create on every call, so all requests use
        // whatever configuration defaultClient carries, and callers may either keep one instance
        // or call this again.
        fun newInstance(): TheaterApi = HttpManager.getInstance().defaultClient.create(
            TheaterApi::class.java)
    }
}
