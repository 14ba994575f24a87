/*
 * Loads two lists for one screen and publishes them together: on refresh it requests up to 5 watch
 * records and the pursue-watch page at the same time, and each request sets its own bit in
 * CollectData.hasReceiveAll whether it succeeds or fails. notifyData posts to lvCollectData only
 * once both bits are set, so observers receive one combined update per load. Later pages skip the
 * watch-record request and fetch only the pursue-watch list.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.bean.PursueWatchDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class CollectVM(application: Application) : LoadMoreViewModel(application) {

    private val collectData = MutableLiveData<CollectData>()
    val lvCollectData: MutableLiveData<CollectData>
        get() = collectData

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        val mData = CollectData(isRefresh)
        if (isRefresh) {
            TheaterModel.getWatchRecordList(lifecycleProvider, page, 5).safeSubscribe(object :
                HttpSubscribeImpl<BaseResponse<PursueWatchDataBean>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<PursueWatchDataBean>) {
                    response.result?.apply {
                        mData.watchRecord = this
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    mData.apply {
                        hasReceiveAll = hasReceiveAll or 0x1
                    }
                    notifyData(mData)
                    dismissDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mData.apply {
                        hasReceiveAll = hasReceiveAll or 0x1
                    }
                    notifyData(mData)
                    dismissDialog()
                }
            })
        } else {
            // Paging past the first load pre-marks the watch-record bit, so the pursue-watch reply
            // alone completes the set.
            mData.hasReceiveAll = mData.hasReceiveAll or 0x1
        }
        val data = collectData.value
        TheaterModel.getPursueWatchList(lifecycleProvider, page).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<PursueWatchDataBean>>(if (data?.pursueWatch == null) this else null) {
            override fun onBusinessSuccess(response: BaseResponse<PursueWatchDataBean>) {
                response.result?.apply {
                    mData.pursueWatch = this
                }
            }

            override fun onComplete() {
                super.onComplete()
                mData.apply {
                    hasReceiveAll = hasReceiveAll or 0x2
                }
                notifyData(mData)
                // The dialog is closed here only when the subscriber has no viewModel.
                if (viewModel == null) {
                    dismissDialog()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mData.apply {
                    hasReceiveAll = hasReceiveAll or 0x2
                }
                notifyData(mData)
                if (viewModel == null) {
                    dismissDialog()
                }
            }
        })
    }

    fun notifyData(data: CollectData) {
        // Example: the watch-record reply sets 0x1 and nothing is posted; the pursue-watch reply
        // raises it to 0x3, and the shared CollectData is then published.
        if (data.hasReceiveAll == 0x03) {
            collectData.value = data
        }
    }

    class CollectData(val isRefresh: Boolean) {
        var watchRecord: PursueWatchDataBean? = null
        var pursueWatch: PursueWatchDataBean? = null
        /**
         * Bit 0x1 marks the watch-record request as finished and bit 0x2 the pursue-watch request.
         */
        var hasReceiveAll: Int = 0
    }

}
