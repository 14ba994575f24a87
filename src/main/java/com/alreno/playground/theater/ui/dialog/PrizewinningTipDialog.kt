/*
 * Shows a centered prize popup that leads into a rewarded video ad and reports the ad's outcome
 * through callback. onCreate may record the show time, fills both texts with the user's unlock
 * count, and starts a three-second timer. When the timer ends it requests the ad automatically.
 * Tapping the reward view cancels the timer and requests the ad at once. requestAd passes false to
 * callback on an ad error and true when the ad is over. When playback starts it dismisses the
 * popup.
 */
package com.alreno.playground.theater.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.ad.AdHelper
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valrera.android.xsbusi.XSAdSdk
import com.alreno.game.common.network.ServerTimeHelper
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPrizewinningTipDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils

@SuppressLint("ViewConstructor")
class PrizewinningTipDialog(context: Context, val isToday: Boolean, val callback: Func1<Boolean>) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context, isToday: Boolean, callback: Func1<Boolean>): PrizewinningTipDialog {
            return (XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(PrizewinningTipDialog(context, isToday, callback))
                .show() as PrizewinningTipDialog)
        }

        /**
         * MMKV key under which the server timestamp of this popup's showing is stored.
         */
        const val showTimeKey = "prizewinningDialogShowTime"

    }

    private var binding: TheaterPrizewinningTipDialogBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_prizewinning_tip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // The server timestamp is saved only when isToday is false.
        if (!isToday) {
            //保存打开时间
            MMKVUtils.getInstance().encode(showTimeKey, ServerTimeHelper.getTimestamp())
            binding!!.tvTip.text = "恭喜你中奖了"
        } else {
            // If there is no user info, both texts fall back to an unlock count of 0.
            binding!!.tvTip.text = String.format("免费再看%s集", TheaterUserManager.getUserInfoBase()?.unlockCnt ?: 0)
        }
        binding!!.ivReward.text =
            String.format("看广告免费再看%d集", TheaterUserManager.getUserInfoBase()?.unlockCnt ?: 0)
        // The timer runs 3000 ms with 1000 ms ticks. onTick is empty, so only onFinish has any
        // effect: it requests the ad after three seconds.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                requestAd()
            }

        }
        countDownTimer?.start()
        RxUtils.onMultiClick(binding!!.ivReward) {
            // Cancelling first stops the pending timer from sending a second request after this
            // manual one.
            countDownTimer?.cancel()
            requestAd()
        }


    }
    fun requestAd(needShow: Boolean = true) {
        //请先确保当前栈顶是个Activity

            AppManager.getAppManager().currentActivity?.let { it ->
                AdHelper.requestRewardVideo(it, 1, object : XSAdSdk.VideoRewardCallback {
                    override fun onAdError() {
                        // The failure is reported before the popup closes.
                        callback.run(false)
                        dismiss()

                    }

                    override fun onAdCD() {

                    }

                    // The popup is not closed here; the dismissal already happened in onAdPlay.
                    override fun onAdOver() {
                        callback.run(true)
                    }

                    override fun onAdPlay() {
                        // Playback has started, so the timer is stopped so it cannot request
                        // another ad.
                        countDownTimer?.cancel()
                        dismiss()

                    }

                })
            }

    }

    private fun requestFullVideoAd() {
    }


}
