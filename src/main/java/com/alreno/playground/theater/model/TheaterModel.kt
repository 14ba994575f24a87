/*
 * Builds the HTTP requests for the theater screens and the signed-in user. All functions but
 * getUserInfo copy their arguments into a string map and pass the resulting TheaterApi or
 * TheaterUserApi call to HttpManager.getInstance().execute with the caller's optional
 * LifecycleProvider. They then return that Observable unsubscribed, so nothing is sent until the
 * caller subscribes. getUserInfo instead subscribes by itself and passes the response to
 * TheaterUserManager, RxBus and the analytics/SDK user binding. The class holds no state of its
 * own; anything shared lives in those singletons.
 */
package com.alreno.playground.theater.model

import com.calsario.jiashu.UBTParams
import com.trello.rxlifecycle4.LifecycleProvider
import com.valrera.android.xsbusi.XSSdk
import com.alreno.playground.theater.api.TheaterApi
import com.alreno.playground.theater.api.TheaterUserApi
import com.alreno.playground.theater.bean.BuyEpisodeBean
import com.alreno.playground.theater.bean.ChargeRecordDataBean
import com.alreno.playground.theater.bean.CostRecordDataBean
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.bean.PlayCategoryDataBean
import com.alreno.playground.theater.bean.PursueWatchDataBean
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.TopConfigDataBean
import com.alreno.playground.theater.bean.UserInfoDataBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.network.HttpManager
import com.alreno.playground.theater.network.TheaterUserManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import retrofit2.Response

/**
 * The class has no instance members, so callers use the companion functions directly, as in
 * TheaterModel.getTopConfig(provider).
 */
class TheaterModel {

    /**
     * Each function here is independent and creates a fresh API instance per call through
     * TheaterApi.newInstance() or TheaterUserApi.newInstance(). No call has to be made before
     * another.
     */
    companion object {

        /**
         * 获取顶部配置
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<TopConfigDataBean>>>
         */
        fun getTopConfig(lifecycleProvider: LifecycleProvider<Any>?): Observable<Response<BaseResponse<TopConfigDataBean>>> {
            // The provider may be null. It is passed to execute untouched, and execute alone
            // decides what it does with it.
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getTopConfig())
        }

        /**
         * 获取剧场分类
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<PlayCategoryDataBean>>>
         */
        fun getTheaterCategory(lifecycleProvider: LifecycleProvider<Any>?): Observable<Response<BaseResponse<PlayCategoryDataBean>>> {
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getBlock())
        }


        /**
         * 分类视频列表
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param page Int
         * @param pageSize Int
         * @return Observable<Response<BaseResponse<TheaterListDataBean>>>
         */
        fun getVideoList(
            lifecycleProvider: LifecycleProvider<Any>?,
            id: String,
            vid: String?,
            page: Int,
            pageSize: Int
        ):
                Observable<Response<BaseResponse<TheaterListDataBean>>> {
            // mutableMapOf gives a LinkedHashMap, so keys go out in the order they are inserted
            // below. All values are strings, so numbers are converted with toString().
            val paramMap = mutableMapOf<String, String>()
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = pageSize.toString()
            paramMap["id"] = id
            // A null vid leaves the key out rather than sending the text "null". For example,
            // page=2, pageSize=20, id="5" and vid=null give {page=2, pageSize=20, id=5}.
            if (vid != null) {
                paramMap["vid"] = vid
            }
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getVideoList(paramMap))
        }

        /**
         * 获取推荐视频
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<EpisodeDataBean>>>
         */
        fun getRecommendVideo(lifecycleProvider: LifecycleProvider<Any>?):
                Observable<Response<BaseResponse<EpisodeDataBean>>> {
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getRecommendVideo())
        }

        /**
         * 用户信息
         */
        fun getUserInfo(){
            // This passes a null provider both to execute and to HttpSubscribeImpl, so the request
            // is not tied to any screen and still completes after one closes. The function returns
            // Unit, so callers learn the result only through TheaterUserManager or the
            // UpdateUserInfoBus event.
            HttpManager.getInstance()
                .execute(null, TheaterUserApi.newInstance().getUserInfo()).safeSubscribe(object: HttpSubscribeImpl<BaseResponse<UserInfoDataBean>>(null) {
                    // This runs only on a business-level success as judged by HttpSubscribeImpl.
                    // Failures save nothing, so previously stored user data stays in place.
                    override fun onBusinessSuccess(response: BaseResponse<UserInfoDataBean>) {
                        // When result is null, none of the steps below run.
                        response.result?.run {
                            // The whole response object is stored before its nested parts are
                            // unpacked.
                            TheaterUserManager.saveUserInfoBase(this)
                            // Inside run, the nearest implicit receiver is the response bean, so
                            // this getUserInfo() resolves to the bean's member and not to the
                            // enclosing companion function. It reads the nested user object; it
                            // does not fire a new request. The compiler confirms this, because
                            // userId would not resolve on the companion function's Unit result.
                            getUserInfo()?.run {
                                // The user is stored before the bus post on the next line. A
                                // subscriber that reacts to UpdateUserInfoBus by reading
                                // TheaterUserManager therefore finds the new values rather than
                                // the old ones.
                                TheaterUserManager.saveUserInfo(this)
                                //更新用户信息回调
                                RxBus.getDefault().post(UpdateUserInfoBus(this))
                                // The same userId goes to UBTParams and then to XSSdk.bindUser.
                                // Both run only when the nested user object is non-null.
                                UBTParams.setUid(userId)
                                XSSdk.bindUser(userId)
                            }
                            // The list is saved only when both the pay config and its list are
                            // non-null. A missing config keeps whatever list was saved before
                            // instead of clearing it.
                            getPayConf()?.list?.run {
                                TheaterUserManager.savePayConf(this)
                            }
                            // This follows the same rule as the pay config: a null VIP config or
                            // list leaves the stored VIP list unchanged.
                            getVipConf()?.list?.run {
                                TheaterUserManager.saveVipPayConf(this)
                            }
                        }
                    }
                })
        }


        //观看的剧集列表
        fun getWatchRecordList(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int,
            pageSize: Int
        ): Observable<Response<BaseResponse<PursueWatchDataBean>>> {
            // The caller chooses pageSize here. The pursue, charge, cost and category lists below
            // fix it at 10.
            val paramMap = mutableMapOf<String, String>()
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = pageSize.toString()
            return HttpManager.getInstance()
                .execute(
                    lifecycleProvider,
                    TheaterUserApi.newInstance().getWatchRecordList(paramMap)
                )
        }

        //获取追剧列表
        fun getPursueWatchList(lifecycleProvider: LifecycleProvider<Any>?, page: Int):
                Observable<Response<BaseResponse<PursueWatchDataBean>>> {
            // Only page comes from the caller. For example, page=3 sends {page=3, pageSize=10}.
            val paramMap = mutableMapOf<String, String>()
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = 10.toString()
            return HttpManager.getInstance()
                .execute(
                    lifecycleProvider,
                    TheaterUserApi.newInstance().getPursueWatchList(paramMap)
                )
        }

        /**
         * 视频详情
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param vid String
         * @return Observable<Response<BaseResponse<EpisodeDataBean>>>
         */
        fun getEpisodeAllVideo(lifecycleProvider: LifecycleProvider<Any>?, vid: String):
                Observable<Response<BaseResponse<EpisodeDataBean>>> {
            // The single key vid selects the video. The response type is EpisodeDataBean, the same
            // type getRecommendVideo returns.
            val paramMap = mutableMapOf<String, String>()
            paramMap["vid"] = vid
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getEpisodeAllVideo(paramMap))
        }


        /**
         * 获取视频对应的播放地址
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param vid String
         * @param dramaNum Int
         * @return Observable<Response<BaseResponse<Map<String,String>>>>
         */
        fun getEpisodePlayUrl(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            dramaNum: Int
        ): Observable<Response<BaseResponse<Map<String, String>>>> {
            val paramMap = mutableMapOf<String, String>()
            // The episode number dramaNum goes out under the key "id", not "dramaNum"; the same
            // "id" key carries the episode number in adVideoUnlock, buyEpisode and addWatchRecord.
            paramMap["id"] = dramaNum.toString()
            // Both keys are always present, since vid is non-null and dramaNum is an Int.
            paramMap["vid"] = vid
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getEpisodePlayUrl(paramMap))
        }


        /**
         * 获取视频播放结束后的推荐视频
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<Map<String,String>>>>
         */
        fun getVideoEndRecommend(lifecycleProvider: LifecycleProvider<Any>?):
                Observable<Response<BaseResponse<Map<String, String>>>> {
            // The request takes no parameters. The response arrives as a raw string-to-string map,
            // not a typed bean.
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getVideoEndRecommend())
        }

        /**
         * 广告视频解锁
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param vid String
         * @param dramaNum Int
         * @return Observable<Response<BaseResponse<Map<String,String>>>>
         */
        fun adVideoUnlock(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            dramaNum: Int
        ): Observable<Response<BaseResponse<Map<String, String>>>> {
            // This sends the same two keys as getEpisodePlayUrl in the opposite order. For
            // example, vid="v1" and dramaNum=3 give {vid=v1, id=3}.
            val paramMap = mutableMapOf<String, String>()
            paramMap["vid"] = vid
            paramMap["id"] = dramaNum.toString()
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().videoUnlock(paramMap))
        }

        /**
         * 广告视频双倍金币奖励
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<SignInVideoDoubleGoldDataBean>>>
         */
        fun videoDoubleGold(lifecycleProvider: LifecycleProvider<Any>?):
                Observable<Response<BaseResponse<SignInVideoDoubleGoldDataBean>>> {
            // The request carries no identifying parameters; it relies on whatever the HTTP layer
            // attaches to every call.
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().videoDoubleGold())
        }

        /**
         * 金币签到
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @return Observable<Response<BaseResponse<SignInDataBean>>>
         */
        fun signIn(lifecycleProvider: LifecycleProvider<Any>?):
                Observable<Response<BaseResponse<SignInDataBean>>> {
            // Like videoDoubleGold, the sign-in request sends no parameters of its own.
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().signIn())
        }


        /**
         * 获取充值列表
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param page Int
         * @return Observable<Response<BaseResponse<ChargeRecordDataBean>>>
         */
        fun getChargeRecordList(lifecycleProvider: LifecycleProvider<Any>?, page: Int):
                Observable<Response<BaseResponse<ChargeRecordDataBean>>> {
            // The page size is fixed at 10, so callers page by incrementing page alone. Page 1
            // covers records 1–10 and page 2 covers 11–20.
            val paramMap = mutableMapOf<String, String>()
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = 10.toString()
            return HttpManager.getInstance()
                .execute(
                    lifecycleProvider,
                    TheaterUserApi.newInstance().getChargeRecordList(paramMap)
                )
        }

        /**
         * 获取消费（花费）列表
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param page Int
         * @return Observable<Response<BaseResponse<CostRecordDataBean>>>
         */
        fun getCostRecordList(lifecycleProvider: LifecycleProvider<Any>?, page: Int):
                Observable<Response<BaseResponse<CostRecordDataBean>>> {
            // The parameters match getChargeRecordList exactly. The only difference is the
            // endpoint and the CostRecordDataBean response type.
            val paramMap = mutableMapOf<String, String>()
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = 10.toString()
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterUserApi.newInstance().getCostRecordList(paramMap))
        }

        /**
         * 购买剧集
         * @param lifecycleProvider LifecycleProvider<Any?>?
         * @param vid String
         * @param dramaNum Int
         * @return Observable<Response<BaseResponse<BuyEpisodeBean>>>
         */
        fun buyEpisode(lifecycleProvider: LifecycleProvider<Any?>?, vid: String, dramaNum: Int):
                Observable<Response<BaseResponse<BuyEpisodeBean>>> {
            // This is the only function whose provider type is LifecycleProvider<Any?>? rather
            // than LifecycleProvider<Any>?. A caller holding a LifecycleProvider<Any> must match
            // this signature to pass it here.
            val paramMap = mutableMapOf<String, String>()
            paramMap["id"] = dramaNum.toString()
            paramMap["vid"] = vid
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().buyEpisode(paramMap))
        }

        /**
         * 支付的参数
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param payId String
         * @return Observable<Response<BaseResponse<PayParamsBean>>>
         */
        fun getPayParam(lifecycleProvider: LifecycleProvider<Any>?, payId: String):
                Observable<Response<BaseResponse<PayParamsBean>>> {
            // These payment keys use snake_case (pay_id, activity_id, order_id), while the listing
            // calls use camelCase keys such as pageSize.
            val paramMap = mutableMapOf<String, String>()
            paramMap["pay_id"] = payId
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getPayParams(paramMap))
        }

        /**
         * This calls the same getPayParams endpoint as getPayParam but sends only activity_id and
         * no pay_id. Each of the two functions puts exactly one of these keys in the map.
         */
        fun getPayParamByAid(lifecycleProvider: LifecycleProvider<Any>?, aid: String):
                Observable<Response<BaseResponse<PayParamsBean>>> {
            val paramMap = mutableMapOf<String, String>()
            paramMap["activity_id"] = aid
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getPayParams(paramMap))
        }

        /**
         * 支付结果
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param orderId String
         * @return Observable<Response<BaseResponse<OrderPayRetBean>>>
         */
        fun getOrderRet(lifecycleProvider: LifecycleProvider<Any>?, orderId: String):
                Observable<Response<BaseResponse<OrderPayRetBean>>> {
            // Only the order id is sent. Any repeated polling of the result is left to the caller
            // re-subscribing.
            val paramMap = mutableMapOf<String, String>()
            paramMap["order_id"] = orderId
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getOrderRet(paramMap))
        }

        /**
         * 加入追剧列表
         * @param lifecycleProvider LifecycleProvider<Any>?
         * @param vid String
         * @return Observable<Response<BaseResponse<Map<String,String>>>>
         */
        fun addPursueWatch(lifecycleProvider: LifecycleProvider<Any>?, vid: String):
                Observable<Response<BaseResponse<Map<String, String>>>> {
            // The map holds only vid. cancelPursueWatch sends the identical map to a different
            // TheaterUserApi endpoint.
            val paramMap = mutableMapOf<String, String>()
            paramMap["vid"] = vid
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterUserApi.newInstance().addPursueWatch(paramMap))
        }

        //从追剧列表中取消追剧
        fun cancelPursueWatch(lifecycleProvider: LifecycleProvider<Any>?, vid: String):
                Observable<Response<BaseResponse<Map<String, String>>>> {
            // Nothing here checks whether vid is currently in the pursue list. The outcome for an
            // unknown vid comes from the server response.
            val paramMap = mutableMapOf<String, String>()
            paramMap["vid"] = vid
            return HttpManager.getInstance()
                .execute(
                    lifecycleProvider,
                    TheaterUserApi.newInstance().cancelPursueWatch(paramMap)
                )
        }

        //添加历史播放记录
        fun addWatchRecord(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String, id: Int, publishTime: String
        ): Observable<Response<BaseResponse<Any>>> {
            // id is an Int episode number, converted to text. publishTime is forwarded exactly as
            // given, with no parsing or formatting.
            val paramMap = mutableMapOf<String, String>()
            paramMap["vid"] = vid
            paramMap["id"] = id.toString()
            paramMap["publishTime"] = publishTime
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterUserApi.newInstance().addWatchRecord(paramMap))
        }

        //获取视频分类列表
        fun getCategoryVideoList(lifecycleProvider: LifecycleProvider<Any>?,id:String,page: Int):
                Observable<Response<BaseResponse<TheaterListDataBean>>> {
            // Here id is the category as a String, copied unchanged, unlike the Int episode id in
            // the playback calls. The page size is fixed at 10, so page=2 sends {id=…, page=2,
            // pageSize=10}.
            val paramMap = mutableMapOf<String, String>()
            paramMap["id"] = id
            paramMap["page"] = page.toString()
            paramMap["pageSize"] = 10.toString()
            return HttpManager.getInstance()
                .execute(lifecycleProvider, TheaterApi.newInstance().getCategoryVideoList(paramMap))
        }

    }
}
