/*
 * Bottom popup shown over the episode player, offering a recommended show to play next. On
 * creation it fetches a recommended vid. Once one arrives, a three-second countdown starts, and
 * either the countdown ending or the watch button opens the player for that vid and dismisses the
 * popup. isRefreshing tracks an in-flight fetch so that button presses can wait for it, and
 * request failures finish the host activity.
 */
package com.alreno.playground.theater.ui.dialog

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterAfterLastEpisodeRecommendDialogBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import io.reactivex.rxjava3.disposables.Disposable
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils

class AfterLastEpisodeRecommendDialog(
    val activity: EpisodePlayListActivity
) : BottomPopupView(activity) {

    var binding: TheaterAfterLastEpisodeRecommendDialogBinding? = null

    private var recommendVid: String? = null

    private var countDownTimer: CountDownTimer? = null
    var isRefreshing = false
    /**
     * Counts fetches started from the button; a fetch that returns a vid resets it to 0.
     */
    private var retryGetRecommendVidCount = 0

    override fun getImplLayoutId(): Int {
        return R.layout.theater_after_last_episode_recommend_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<TheaterAfterLastEpisodeRecommendDialogBinding>(popupImplView)
        RxUtils.onMultiClick(binding!!.stvWatchRightNow, {
            clickWatchRightNow()
        })
        getVideoEndRecommend()
    }

    private fun clickWatchRightNow() {
        // There are three cases: a vid is known, so play it now; a fetch is running, so check
        // again in 500 ms until it ends; otherwise start another fetch.
        if (!TextUtils.isEmpty(recommendVid)) {
            countDownTimer?.cancel()
            EpisodePlayListActivity.launch(recommendVid, -1)
            dismiss()
        } else if (isRefreshing) {
            Utils.getHandler().postDelayed({
                clickWatchRightNow()
            }, 500)
        } else {
            // Retry fetching the recommendation a few times before leaving the player
            if (retryGetRecommendVidCount > 3) {
                activity.finish()
                return
            }
            retryGetRecommendVidCount++
            getVideoEndRecommend()
        }
    }

    fun getVideoEndRecommend() {
        TheaterModel.getVideoEndRecommend(null).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(viewModel = activity.viewModel) {
            override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                // An empty or missing vid starts no countdown, so the user must press the button
                // to try again.
                recommendVid = (response.result as Map<String, String>?)?.get("vid")
                if (!TextUtils.isEmpty(recommendVid)) {
                    retryGetRecommendVidCount = 0
                    startCountDown()
                }
            }

            override fun onFailed(throwable: ResponseThrowable?) {
                super.onFailed(throwable)
                // Both transport failures here and business failures below finish the host player
                // activity.
                activity.finish()
                isRefreshing = false
            }

            override fun onBusinessFail(response: BaseResponse<Map<String, String>>?) {
                super.onBusinessFail(response)
                activity.finish()
            }

            override fun onComplete() {
                super.onComplete()
                isRefreshing = false
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Set on subscribe so that clickWatchRightNow waits for this fetch instead of
                // starting a second one.
                isRefreshing = true
            }
        })
    }

    fun startCountDown() {
        // Cancelling first keeps only one timer alive when a later fetch also returns a vid.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(3 * 1000, 1000) {
            override fun onFinish() {
                EpisodePlayListActivity.launch(recommendVid, -1)
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds one to the whole seconds left, so 2,999 ms shows 3 and 999 ms shows 1.
                binding?.stvWatchRightNow?.text = "立即观看 | ${((millisUntilFinished / 1000).toInt() + 1)}"
            }
        }
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it cannot launch the player after the popup has left the window.
        countDownTimer?.cancel()
    }

    companion object {
        fun show(activity: EpisodePlayListActivity): AfterLastEpisodeRecommendDialog {
            return XPopup.Builder(activity).asCustom(AfterLastEpisodeRecommendDialog(activity)).show() as AfterLastEpisodeRecommendDialog
        }
    }
}
