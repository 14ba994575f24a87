/*
 * Shows the daily sign-in result screen and lets the user double the day's coins by watching a
 * reward video. initData starts the sign-in request, and the lvDailySignIn observer fills the
 * success tip, the seven-day grid, the sign-in counters and the double button's state, and may
 * open a success dialog. Tapping the button or confirming the dialog calls requestRewardVideo.
 * When the video finishes, videoDoubleGold is called, and the lvDoubleGold observer adds the extra
 * coins to the tip and turns the button into its claimed state. The isRewardVideoLoading flag is
 * shared between the click handler and the ad callbacks.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.ad.AdHelper
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.SpannableUtils
import com.valrera.android.xsbusi.XSAdSdk
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.SignInDailyBean
import com.alreno.playground.theater.databinding.TheaterSignInDetailActivityBinding
import com.alreno.playground.theater.ui.dialog.SignInSuccessDialog
import com.alreno.playground.theater.viewmodel.SignInDetailVM

import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class SignInDetailActivity : BaseActivity<TheaterSignInDetailActivityBinding, SignInDetailVM>() {
    /**
     * Set when a video request starts and cleared only by onAdPlay or onAdError. While it is true,
     * button taps are ignored.
     */
    private var isRewardVideoLoading = false
    private val primaryTokenId = "<primary-ad-slot-id>"
    private val secondaryTokenId = "<secondary-ad-slot-id>"

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_sign_in_detail_activity
    }

    /**
     * Binds the view model to the layout's viewModel variable, so the layout can read it.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Runs on every sign-in response. It redraws the tip, button, counters and grid from that
        // single response.
        viewModel.lvDailySignIn.observe(this, Observer {
            setSuccessTip(it.nowGold)
            // Only double == 1 turns the doubling offer on. Any other value shows the claimed
            // state at once.
            processDoubleGoldStatus(it.double == 1)

            // The dialog appears only for status "1". Its callback starts the video only when it
            // receives true; false or null does nothing.
            if (it.status == "1") {
                SignInSuccessDialog.show(this, it, object : Func1<Boolean> {
                    override fun run(t: Boolean?) {
                        if (t == true) {
                            requestRewardVideo()
                        }
                    }
                })
            }

            // The count is formatted into the sentence, and its own string is passed as the part
            // to highlight, for example "3" when signCnt is 3.
            binding.tvNickName.text = SpannableUtils.highLightText(
                String.format("您已累计签到%s天", it.signCnt),
                it.signCnt.toString(),
                0xffc42111.toInt()
            )
            binding.tvTomorrowSignInGold.text = SpannableUtils.highLightText(
                String.format("明日可获得%sK币", it.nextGold),
                it.nextGold.toString(),
                0xffc42111.toInt()
            )
            // A null list leaves the seven-day grid as it was.
            it.list?.let { list ->
                processSignInDailyInfo(list)
            }
        })
        viewModel.lvDoubleGold.observe(this, Observer {
            // Adds the doubled amount to the coins already shown. For example, nowGold 10 and gold
            // 10 give a tip and toast of 20. If there is no sign-in value yet, the base is 0.
            val totalGold = (viewModel.lvDailySignIn.value?.nowGold ?: 0) + it.gold
            setSuccessTip(totalGold)
            ToastUtils.showLong(String.format("%dK币已到账", totalGold))
            processDoubleGoldStatus(false)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The response arrives through lvDailySignIn, which is observed in initViewObservable.
        viewModel.signIn()
        requestBanner()

        RxUtils.onMultiClick(binding.inBottom.stvGetGoldDouble, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isRewardVideoLoading) return
                requestRewardVideo()
            }

        })
    }

    private fun requestBanner() {
    }

    private fun requestRewardVideo() {
        showDialog("获取翻倍K币中")
        isRewardVideoLoading = true

        AdHelper.requestRewardVideo(this,
            2,
            object : XSAdSdk.VideoRewardCallback {
                override fun onAdCD() {

                }

                // Playback has started, so the progress dialog is dismissed and taps are accepted
                // again.
                override fun onAdPlay() {
                    isRewardVideoLoading = false
                    dismissDialog()
                }

                // A failed load re-enables the button so the user can try again.
                override fun onAdError() {
                    isRewardVideoLoading = false
                    dismissDialog()
                    processDoubleGoldStatus(true)
                }

                // The button is disabled before the doubling request, so it cannot be claimed
                // twice. The result comes back through lvDoubleGold.
                override fun onAdOver() {
                    processDoubleGoldStatus(false)
                    viewModel.videoDoubleGold()
                }
            })
    }

    private fun processSignInDailyInfo(signInDaily: List<SignInDailyBean>) {
        // At least seven entries are needed. A shorter list leaves the grid unchanged, and entries
        // after index 6 are ignored.
        if (signInDaily.size < 7) return

        binding.inBottom.run {
            // Entries 0 to 5 map to days 1 to 6. Each shows its gold amount and a received or
            // pending icon.
            var bean = signInDaily[0]
            tvDay1Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay1Gold, bean.status == "1")
            bean = signInDaily[1]
            tvDay2Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay2Gold, bean.status == "1")
            bean = signInDaily[2]
            tvDay3Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay3Gold, bean.status == "1")
            bean = signInDaily[3]
            tvDay4Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay4Gold, bean.status == "1")
            bean = signInDaily[4]
            tvDay5Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay5Gold, bean.status == "1")
            bean = signInDaily[5]
            tvDay6Gold.text = bean.gold.toString()
            processSignInGoldStatus(ivDay6Gold, bean.status == "1")
            // The seventh entry shows its gold plus the bonus give as four spans. The numbers use
            // the larger size and the "K币" labels the smaller one.
            bean = signInDaily[6]
            tvDay7GoldTip.text = String.format("累计签到7天可得%dK币奖励", bean.give)
            tvDay7Gold.text = SpannableUtils.getSpanTxt(
                arrayOf(
                    "${bean.gold}",
                    "K币 + ",
                    "${bean.give}",
                    "K币"
                ),
                intArrayOf(
                    DensityUtils.sp2px(20F),
                    DensityUtils.sp2px(12F),
                    DensityUtils.sp2px(20F),
                    DensityUtils.sp2px(12F)
                ),
                intArrayOf(
                    0xffc42111.toInt(),
                    0xffb46e03.toInt(),
                    0xffc42111.toInt(),
                    0xffb46e03.toInt()
                )
            )
            processSignInGoldStatus(ivDay7Gold, bean.status == "1")

            // Once day seven is received, the bonus tip is hidden. Otherwise its text is set again
            // and it is shown.
            if (bean.status == "1") {
                tvDay7GoldTip.visibility = View.GONE
            } else {
                tvDay7GoldTip.text = String.format("累计签到7天可得%sK币奖励", bean.give)
                tvDay7GoldTip.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 处理领取金币状态的布局表现
     */
    private fun processSignInGoldStatus(goldImg: ImageView, hasReceived: Boolean) {
        // A received day gets the received icon at 38dp square, and a pending day gets the plain
        // icon at 27dp. Assigning the params back is what makes the view take the new size.
        if (hasReceived) {
            goldImg.setImageResource(R.mipmap.theater_ic_gold_received)
            goldImg.layoutParams = goldImg.layoutParams?.apply {
                val size = DensityUtils.dp2px(38F)
                height = size
                width = size
            }
        } else {
            goldImg.setImageResource(R.mipmap.theater_ic_gold)
            goldImg.layoutParams = goldImg.layoutParams?.apply {
                val size = DensityUtils.dp2px(27F)
                height = size
                width = size
            }
        }
    }

    private fun setSuccessTip(
        gold: Int
    ) {
        // Two spans: the fixed sign-in sentence at 32sp and the coin amount at 40sp.
        binding.tvSignSuccessTip.text = SpannableUtils.getSpanTxt(
            arrayOf(
                "本次签到成功\n获得",
                String.format("%dK币", gold)
            ),
            intArrayOf(
                DensityUtils.sp2px(32F),
                DensityUtils.sp2px(40F)
            ),
            intArrayOf(
                0xffffffff.toInt(),
                0xffffebd0.toInt()
            )
        )
    }

    /**
     * Called with true from the first response (when double is 1) and after an ad error. Called
     * with false after the video ends or the coins are credited. The enabled state shows the offer
     * text from an HTML string resource, and the disabled state shows the fixed "already claimed"
     * text.
     */
    private fun processDoubleGoldStatus(enable: Boolean) {
        binding.inBottom.stvGetGoldDouble.run {
            isEnabled = enable

            if (enable) {
                binding.inBottom.stvGetGoldDouble.setShaderStartColor(0xffffefe0.toInt())
                binding.inBottom.stvGetGoldDouble.setShaderEndColor(0xfffedebb.toInt())
                binding.inBottom.stvGetGoldDouble.setTextColor(
                    ContextCompat.getColor(
                        this@SignInDetailActivity,
                        R.color.theater_color_b46e03
                    )
                )
                binding.inBottom.stvGetGoldDouble.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.theater_sign_in_reward_video_double_gold),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                binding.inBottom.stvGetGoldDouble.setShaderStartColor(0xfff6a089.toInt())
                binding.inBottom.stvGetGoldDouble.setShaderEndColor(0xfff6987b.toInt())
                binding.inBottom.stvGetGoldDouble.setTextColor(0xffd26220.toInt())
                binding.inBottom.stvGetGoldDouble.text = "今日已领取"
            }
        }
    }
}
