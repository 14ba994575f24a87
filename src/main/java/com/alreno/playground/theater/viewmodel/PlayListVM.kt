/*
 * Holds the playback-list state for a theater screen: the item view models in obItems and the
 * LiveData and one-shot events the view observes. getPlayUrl asks TheaterModel for one episode's
 * URL, stores it on the item at the given position and, unless only caching, publishes it through
 * lvEpisodePlayUrl. addWatchRecord sends a watch record and ignores the reply. The class is open,
 * so subclasses can reuse these fields and requests.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.brimeto.base.viewmodel.RefreshViewModel
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

open class PlayListVM(application: Application) : RefreshViewModel(application) {
    val obItems = ObservableArrayList<PlayControlItemVM>()
    var vid: String? = null
    /**
     * 所有剧集数据
     */
    val lvAllEpisode = MutableLiveData<EpisodeDataBean>()
    /**
     * 剧集地址
     */
    val lvEpisodePlayUrl = MutableLiveData<EpisodePlayUrl>()
    /**
     * 点击选择剧集
     */
    val lvClickChooseEpisode = SingleLiveEvent<EpisodeInfoBean>()
    /**
     * 取消充值数据
     */
    val lvCancelRecharge = MutableLiveData<EpisodePlayListVM.RechargeData>()
    /**
     * 充值VIP警告
     */
    val lvShowRechargeVipWarn = SingleLiveEvent<PlayControlItemVM>()
    /**
     * 追看是否可见
     */
    val obPursueWatchVisible = ObservableInt()
    /**
     * Fire-and-forget: the success callback is empty, so nothing in this class changes whatever
     * the server answers.
     */
    fun addWatchRecord(vid: String, dramaNum: Int, publishTime: String) {
        TheaterModel.addWatchRecord(lifecycleProvider, vid, dramaNum, publishTime).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<Any>>(null) {
            override fun onBusinessSuccess(response: BaseResponse<Any>) {
            }
        })
    }

    /**
     * An empty vid returns at once. num is the episode number sent to the server, while position
     * indexes obItems; position must still be a valid index when a callback runs, because every
     * callback reads obItems[position] directly.
     */
    fun getPlayUrl(vid: String, position: Int, num: Int, onlyCache: Boolean = false) {
        if (TextUtils.isEmpty(vid)) return
        TheaterModel.getEpisodePlayUrl(lifecycleProvider, vid, num).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
            override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                // The URL is stored on the item even when onlyCache is true or the URL is empty,
                // and the failure counter is reset so later retries count from zero.
                obItems[position].playUrl = response.result?.get("url")
                obItems[position].getPlayUrlTimes = 0
                // Only a non-empty URL is published; with onlyCache = true the item is updated
                // without notifying observers of lvEpisodePlayUrl.
                if (!onlyCache && !TextUtils.isEmpty((response.result?.get("url") as String?))) {
                    lvEpisodePlayUrl.value =
                        EpisodePlayUrl(vid, response.result?.get("url") as String, position, num)
                }
            }

            override fun onFailed(throwable: ResponseThrowable?) {
                super.onFailed(throwable)
                // Network errors and business failures both add one to getPlayUrlTimes, so it
                // counts failures since the last success.
                obItems[position].getPlayUrlTimes = obItems[position].getPlayUrlTimes + 1
            }

            override fun onBusinessFail(response: BaseResponse<Map<String, String>>?) {
                super.onBusinessFail(response)
                obItems[position].getPlayUrlTimes = obItems[position].getPlayUrlTimes + 1
            }
        })
    }

    /**
     * Payload of lvEpisodePlayUrl: position is the obItems index and dramaNum is the num passed to
     * getPlayUrl.
     */
    data class EpisodePlayUrl(
        val vid: String,
        val url: String,
        val position: Int,
        val dramaNum: Int
    )
}
