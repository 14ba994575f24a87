/*
 * Keeps a server-minus-local clock offset for the app run and adds it to local time, with -1
 * marking the offset as unknown. requestServerTime fills the offset by fetching the server time
 * synchronously under a lock. Only a 2xx code in the JSON body stores a value, so failures leave
 * -1 and a later call retries. Until then, getTimestamp returns plain local time.
 * restTimeDiffForLocalAndService returns to the unknown state so that the next request recomputes.
 */
package com.alreno.game.common.network

import com.google.gson.Gson
import me.goldze.mvvmhabit.utils.KLog
import kotlin.math.abs

/**
 *    用来计算 本地时间戳+ 服务器的时间差额
 */
object ServerTimeHelper {
    /**
     * 本次应用运行期 计算得到的 本地服务器最终差额数值
     */
    @Volatile
    private var timeDiff: Long = -1L

    @JvmStatic
    fun getTimestamp(): Long {
        if(isNeedRecalculateTimeDiff()) return System.currentTimeMillis()
        return System.currentTimeMillis() + timeDiff
    }

    private fun isNeedRecalculateTimeDiff():Boolean {
        return (timeDiff == -1L)
    }

    private val LOCK = Any()

    @JvmStatic
    fun requestServerTime(){
        if(!isNeedRecalculateTimeDiff()) return
        synchronized(LOCK) {
            // The check is repeated inside the lock so that threads that waited while another
            // thread stored the offset do not send a second request.
            if (isNeedRecalculateTimeDiff()) {
                // 计算方法 服务器的时间戳-本地的时间戳  --> 服务器小于本地的 则为负值 ；服务器大于本地的则为正值
                val currentTimeMillis = System.currentTimeMillis()
                try {
                    val call = HttpManager.getInstance().getTimeClient().create(ServerTimeApi::class.java).getServerTime()
                    val response = call!!.execute()
                    if (response.isSuccessful) {
                        val body = response.body()?.run {
                            val content = String(bytes())
                            val gson = Gson()
                            val result = gson.fromJson(content, ServerTimeDataJson::class.java)
                            val code = result.code
                            if (code in 200..299) {
                                var timeDiffForLocalAndService = 0L
                                try {
                                    val microTime = result.data?.microtime?.run {
                                        toLong()
                                    }?:currentTimeMillis
                                    // Local time is taken before the request, so the round-trip
                                    // delay counts in the difference. A missing microtime or a
                                    // parse failure gives 0.
                                    timeDiffForLocalAndService = (microTime - currentTimeMillis)
                                } catch (e: Exception) {
                                    // 解析失败时差额按 0 处理
                                }
                                // 差额按整秒取整
                                val fakeRemainder = abs(timeDiffForLocalAndService) % 1000
                                // For example, -1500 becomes -2000, 2500 becomes 1000 and 500
                                // becomes -1000, while exact multiples such as 3000 stay
                                // unchanged. Because every stored value is a multiple of 1000, it
                                // can never equal the -1 sentinel.
                                if(timeDiffForLocalAndService < 0 && fakeRemainder > 0){
                                    timeDiffForLocalAndService = -((abs(timeDiffForLocalAndService) / 1000 + 1) * 1000)
                                }
                                if(timeDiffForLocalAndService > 0 && fakeRemainder > 0){
                                    timeDiffForLocalAndService = (abs(timeDiffForLocalAndService) / 1000 - 1) * 1000
                                }
                                timeDiff = timeDiffForLocalAndService
                                KLog.d("request","----------timeDiffForLocalAndService=${timeDiff}")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun restTimeDiffForLocalAndService() {
        timeDiff = -1L
    }
}
