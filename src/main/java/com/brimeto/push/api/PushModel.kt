/*
 * Runs the two push calls. Registration runs synchronously on the caller's thread, after the
 * router and theater service are initialized. Unbinding is handed back as an Observable built
 * through the shared HttpManager.
 */
package com.brimeto.push.api

import com.alibaba.android.arouter.launcher.ARouter
import com.alreno.game.common.network.HttpManager
import com.alreno.game.common.theater.ITheaterService
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.http.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

object PushModel {

    /**
     * 上传极光推送信息
     */
    @Throws(IOException::class)
    fun registerPushInfo(pushInfo: PushInfoBody): Response<ResponseBody> {
        // The router and theater init run on every call, before the theater client is read, so the
        // client is always set up before use.
        ARouter.init(BaseApplication.getInstance())
        // 先初始化剧场服务，再获取theaterClient
        ITheaterService.getInstance().requestTheaterInit()
        // execute() blocks the calling thread and throws IOException on network failure. A non-2xx
        // status still comes back as a Response instead of throwing.
        return ITheaterService.getInstance().getTheaterClient().create(PushApi::class.java).registerPushInfo(pushInfo).execute()
    }


    /**
     * 解绑
     */
    fun unBindAlias(alias: String?): Observable<Response<BaseResponse<Any>>> {
        return HttpManager.getInstance().execute(
            null,
            PushApi.newInstance().unBindAlias(UnRegisterPushBody(alias))
        )
    }
}
