/*
 * Runs a drama's episodes as a vertically paged list that plays one episode at a time. A single
 * MyPlayerView and play/pause button are created once in initData and moved into whichever page is
 * current by changePage and detachParentView. When episode data arrives, the lvAllEpisode observer
 * scrolls to the start episode and calls changePage. That calls playVideo, which shows a lock
 * overlay, auto-buys, asks the view model for a URL, or starts playback through autoPlayVideo. The
 * shared fields currentPosition, pausedByUser and adPlaying link the pager, player callbacks,
 * lifecycle and ads, while back presses run through a chain of dialogs before the activity
 * finishes.
 */
package com.alreno.playground.theater.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.ad.AdHelper
import com.google.android.exoplayer2.PlaybackException
import com.brimeto.base.base.RefreshActivity
import com.brimeto.base.function.Func1
import com.brimeto.base.function.FunctionManager
import com.brimeto.base.function.FunctionNoParamNoResult
import com.brimeto.base.function.FunctionWithParamOnly
import com.brimeto.base.ui.widget.ViewStatusLayout
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valrera.android.xsbusi.XSAdSdk
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterEpisodePlayListActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.AddPursueWatchWarnDialog
import com.alreno.playground.theater.ui.dialog.AfterLastEpisodeRecommendDialog
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.ui.dialog.ChooseEpisodeDialog
import com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialog
import com.alreno.playground.theater.ui.dialog.PrizewinningTipDialog
import com.alreno.playground.theater.viewmodel.EpisodePlayListVM
import com.alreno.playground.theater.viewmodel.PlayListVM
import com.alreno.playground.theater.viewmodel.RechargeVM
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.widget.MyPlayerView
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.CommonDialogUtils
import me.goldze.mvvmhabit.utils.DateUtil
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

/**
 * 详情和看剧界面
 */
class EpisodePlayListActivity :
    RefreshActivity<TheaterEpisodePlayListActivityBinding, EpisodePlayListVM>() {

    companion object {

        /**
         * Read in initParam; when true, the lvAllEpisode observer opens the choose-episode dialog
         * once and then clears the flag.
         */
        const val BUNDLE_NEED_CHOOSE_EPISODE = "needChooseEpisode"   //需要直接选择剧集

        /**
         * Name under which a FunctionManager function is registered in initViewObservable; it
         * takes an EpisodeInfoBean and jumps to page dramaNum - 1.
         */
        const val FUNC_CHOOSE_EPISODE = "chooseEpisode"   //选集

        /**
         * Name of the registered back handler; it finishes the activity only when processBack lets
         * no dialog consume the press.
         */
        const val FUNC_BACK_CLICK = "backClick"   //返回

        const val AD_PLAY_COUNT_DATE = "adPlayCountDate"

        /**
         * MMKV key for the running count of interstitial ads started; onAdPlay raises it and
         * processInteractionAd passes it to needShowInteractionAd.
         */
        const val TOTAL_AD_PLAY_COUNT = "totalAdPlayCount"

        /**
         * MMKV flag that guideAnim sets on its first run, so the guide shows only while the stored
         * flag is absent.
         */
        const val EPISODE_GUIDE = "episodeGuide"

        fun launch(vid: String?, dramaNum: Int = -1, needChooseEpisode: Boolean = false) {
            // Silently does nothing when there is no current activity. dramaNum is a 1-based
            // episode, and -1 falls back to the drama's dramaNum.
            val currentActivity = AppManager.getAppManager().currentActivity?: return
            val intent = Intent(currentActivity, EpisodePlayListActivity::class.java)
            // These extra keys are read back in initData and onNewIntent, so they must stay
            // identical there.
            intent.putExtra("bundleId", vid)
            intent.putExtra("bundleData", dramaNum)
            intent.putExtra(BUNDLE_NEED_CHOOSE_EPISODE, needChooseEpisode)
            currentActivity.startActivity(intent)
        }
    }

    /**
     * Used to look up the laid-out page view for a position in changePage.
     */
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * The one player shared by all pages; it is detached and re-added into the current page's
     * container, so at most one episode plays at a time.
     */
    private var videoView: MyPlayerView? = null
    /**
     * Created in code rather than in the item layout, and it moves together with videoView between
     * pages.
     */
    private var playControlButton: ImageView? = null

    /**
     * Set true when a tap shows the control button, and cleared when the activity or an ad pauses
     * playback; onResume and onAdOver resume only while it is false.
     */
    private var pausedByUser = false

    //需要直接选择剧集
    private var needChooseEpisode = false

    private var lockView: View? = null
    private var progressSeekBar: SeekBar? = null
    private var playTimeText: TextView? = null
    private var durationText: TextView? = null

    //播放次数，需要插屏广告
    private var playCount = 0

    //正在播放广告
    private var adPlaying = false

    //取消充值提示弹窗
    private var rechargeConfirmPopup: BasePopupView? = null

    //引导动画
    private var guideAnimator: ObjectAnimator? = null

    /**
     * 记录重试次数
     */
    private var retryCount = 0

    /**
     * Kept so that a new dialog and processBack can dismiss the one already showing.
     */
    private var chooseEpisodeDialog: ChooseEpisodeDialog? = null

    private var rechargeVipDialog: ChooseRechargeVipDialog? = null

    /**
     * Index of the page the player is bound to; -1 means none, and onNewIntent resets it so the
     * same index can be bound again for a new drama.
     */
    private var currentPosition = -1

    /**
     * 1-based episode number to open first; -1 means it is not known yet and the drama's own
     * dramaNum is used.
     */
    private var prePlayCount = -1

    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    fun getRechargeVipDialog(): ChooseRechargeVipDialog? {
        return rechargeVipDialog
    }

    fun setRechargeVipDialog(rechargeVipDialog: ChooseRechargeVipDialog?) {
        this.rechargeVipDialog = rechargeVipDialog
    }

    /**
     * Returns null, so no separate empty-state view is supplied for this screen.
     */
    override fun getEmptyView(): View? {
        return null
    }

    override fun getStatusBuilder(): ViewStatusLayout.Builder {
        // The status layout's retry button reloads everything through requestData, which feeds the
        // lvAllEpisode observer again.
        val builder = super.getStatusBuilder().setRetryClickListener(object : ViewStatusLayout.IRetryClickListener {
            override fun click(viewId: Int) {
                viewModel.requestData()
            }
        })
        return builder
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // Only this flag is taken here; the id and episode extras are read in initData.
        needChooseEpisode = intent.getBooleanExtra(BUNDLE_NEED_CHOOSE_EPISODE, false)
    }

    /**
     * 准备播放
     *
     * @param position
     */
    fun changePage(position: Int) {
        var position = position
        // A negative index is clamped to the first page.
        if (position < 0) {
            position = 0
        }
        // Selecting the already bound page returns early, so repeated pager callbacks do not
        // rebind or restart playback.
        if (position == currentPosition) return
        // Stops whatever is playing before the player is moved to another page.
        if (videoView != null && videoView!!.player != null && videoView!!.player!!.isPlaying) {
            if (videoView != null) {
                videoView!!.stop()
            }
        }
        // Right after a scroll the page may not be laid out yet, so the lookup is retried every
        // 200 ms until it succeeds or retryCount exceeds 5.
        val itemView = viewPagerLayoutManager?.findViewByPosition(position)
        if (itemView == null) {
            if (retryCount > 5) {
                return
            }
            Utils.getHandler().postDelayed({
                changePage(position)
                retryCount++
            }, 200L)
            return
        }
        // retryCount is shared by all calls, so it is reset once a page is found.
        retryCount = 0
        val container = itemView.findViewById<ViewGroup>(R.id.fl_video_container)
        val vipInfo = viewModel.lvAllEpisode.value?.videoInfo
        // Picks the lock overlay from the drama's vip value: 2 and 3 have their own views, and any
        // other value or a missing videoInfo uses in_lock; lockShow and processPrizewinningDialog
        // act on the view chosen here.
        lockView = if (vipInfo != null && vipInfo.vip == 2) {
            itemView.findViewById(R.id.in_vip_lock2)
        } else if (vipInfo != null && vipInfo.vip == 3) {
            itemView.findViewById(R.id.in_vip_lock3)
        } else {
            itemView.findViewById(R.id.in_lock)
        }
        playTimeText = itemView.findViewById(R.id.tv_play_time)
        durationText = itemView.findViewById(R.id.tv_duration)
        // Seek bar steps are player time divided by 10, so releasing the thumb at progress 1500
        // seeks to 15000.
        progressSeekBar = itemView.findViewById(R.id.sb)
        progressSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                videoView?.seek(seekBar.progress * 10L)
            }

        })
        // Set before playVideo because autoPlayVideo tags the player with this index and
        // readyToPlay compares that tag with it.
        currentPosition = position
        // The player must sit in the new page's container before playVideo starts it.
        detachParentView(container)
        playVideo(currentPosition, false)
    }

    private fun createVideoPlayback(): MyPlayerView.PlayerEventListener {
        return object : MyPlayerView.PlayerEventListener{
            override fun clickVideo() {
                // A tap toggles the overlay: hiding the button sets obWhichBottom to 0, and
                // showing it sets 1 and picks the icon from the current play state.
                if (currentPosition >= 0 && currentPosition < viewModel.obItems.size) {
                    val item = viewModel.obItems[currentPosition] as PlayControlItemVM
                    if (playControlButton!!.visibility != View.GONE) {
                        playControlButton!!.visibility = View.GONE
                        item.obWhichBottom.set(0)
                    } else {
                        playControlButton!!.visibility = View.VISIBLE
                        item.obWhichBottom.set(1)
                        if (videoView != null && videoView!!.isPlaying()) {
                            playControlButton!!.setImageResource(R.mipmap.theater_pause)
                        } else {
                            playControlButton!!.setImageResource(R.mipmap.theater_play)
                        }
                        pausedByUser = true
                    }
                }
            }

            override fun playComplete() {
                // Moves to the next page by smooth scroll, and onPageSelected then binds and plays
                // it; after the last episode the recommendation dialog opens instead.
                if (currentPosition + 1 < viewModel.obItems.size) {
                    binding.recyclerView.smoothScrollToPosition(currentPosition + 1)
                } else {
                    AfterLastEpisodeRecommendDialog.show(this@EpisodePlayListActivity)
                }
            }

            override fun playError(error: PlaybackException) {
                //清空播放地址，重新获取
                (viewModel.obItems[currentPosition] as PlayControlItemVM).playUrl =
                    null
                // The cached URL is dropped so playVideo fetches a new one, and only while the
                // item's getPlayUrlTimes is under 3; after that a toast is shown instead.
                if ((viewModel.obItems[currentPosition] as PlayControlItemVM).getPlayUrlTimes < 3) {
                    playVideo(currentPosition, false)
                } else {
                    ToastUtils.showShort("播放出现异常！")
                }
            }

            override fun playProgress(
                current: Long,
                duration: Long
            ) {
                // Scaled by 10 to match the max set in readyToPlay; the elapsed-time text uses the
                // unscaled value.
                progressSeekBar?.progress = (current / 10).toInt()
                playTimeText?.text = viewModel.getProgressText(current)
            }

            override fun readyToPlay(): Boolean {
                dismissDialog()
                //先判断是是否是自己的tag
                if (videoView?.getTag(R.id.item_position) == currentPosition) {
                    playControlButton?.visibility = View.GONE
                    progressSeekBar?.let {
                        // Max is the duration divided by 10, or 0 when there is no underlying
                        // player.
                        it.max = videoView!!.player?.let { player -> (player.duration / 10).toInt() } ?: 0
                    }
                    playTimeText?.text = "00:00"
                    durationText?.text = viewModel.getProgressText(videoView!!.player?.duration ?: 0L)
                    // If an interstitial is on screen, the new episode is paused at once, and
                    // pausedByUser stays false so onAdOver resumes it.
                    if (adPlaying) {
                        videoView?.pause()
                        pausedByUser = false
                    }
                    return false
                } else {
                    if (videoView != null) {
                        videoView!!.stop()
                    }
                    return true
                }
            }

            override fun buffing() {
            }

        }
    }

    /**
     * 解除播放器和父控件的关联
     */
    private fun detachParentView(rootView: ViewGroup) {
        // A view can have only one parent, so the player and the button are removed from the old
        // page before being added to the new one.
        if (videoView != null) {
            val parent: ViewParent? = videoView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(videoView)
            }
        }
        if (playControlButton != null) {
            val parent: ViewParent? = playControlButton!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(playControlButton)
            }
        }
        val normalParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Relies on initData having created videoView and playControlButton.
        videoView!!.layoutParams = normalParams
        videoView!!.alpha = 0f //显示黑色的封面区域
        // Index 0 places the player beneath the page's other children, so lock overlays and
        // controls draw on top of it.
        rootView.addView(videoView, 0, normalParams)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The button is centred 50 dp above the container's bottom and stays hidden until a tap on
        // the video shows it.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.bottomMargin = DensityUtils.dp2px(50f)
        playControlButton!!.visibility = View.GONE
        rootView.addView(playControlButton, params)
    }

    private fun guideAnim() {
        val guide = MMKVUtils.getInstance().decodeBoolean(EPISODE_GUIDE, false)
        if (guide) return
        // The flag is stored before animating, so the guide never runs again even if this activity
        // closes mid-animation.
        MMKVUtils.getInstance().encode(EPISODE_GUIDE, true)
        binding.stvGuideTop.visibility = View.VISIBLE
        // Bounces the guide down by the status bar height and back; with duration 1000 ms and
        // repeatCount 4 it runs 5 cycles, about 5 seconds.
        guideAnimator = ObjectAnimator.ofFloat(
            binding.stvGuideTop,
            "translationY",
            0f,
            StatusBarUtil.getStatusBarHeight(this).toFloat(),
            0f
        )
        guideAnimator!!.duration = 1000L
        guideAnimator!!.repeatCount = 4
        guideAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // When the bounce finishes, a 200 ms alpha fade with fillAfter leaves the guide
                // invisible while its visibility stays VISIBLE.
                if (isDestroyed) return
                val animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 200L
                animation.fillAfter = true
                binding.stvGuideTop.startAnimation(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                // Cancelling, as onDestroy does, hides the guide outright.
                binding.stvGuideTop.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        guideAnimator!!.start()
    }

    private fun initClick() {
        RxUtils.onMultiClick(playControlButton, object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Toggles from the underlying player's isPlaying; the icon then shows the play
                // image when paused and the pause image when playing.
                if (videoView != null && videoView!!.player != null && videoView!!.player!!.isPlaying) {
                    if (videoView != null) {
                        videoView!!.pause()
                    }
                    playControlButton?.setImageResource(R.mipmap.theater_play)
                } else {
                    if (videoView != null) {
                        videoView!!.resume()
                    }
                    playControlButton?.setImageResource(R.mipmap.theater_pause)
                }
            }

        })
    }

    private fun lockShow(target: View?, pos: Int, show: Boolean) {
        if (show) {
            // Showing runs only when the overlay is GONE and hiding only when it is VISIBLE, so
            // repeated calls do not restart the slide animations.
            if (target != null && target.visibility == View.GONE) {
                target.visibility = View.VISIBLE
                target.findViewById<TextView>(R.id.tv_account_balance)?.let { tv ->
                    tv.text = HtmlCompat.fromHtml(
                        Utils.getContext().getString(
                            R.string.theater_account_balance_format,
                            ""+(TheaterUserManager.getUserInfo()?.gold?: 0)
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                target.findViewById<TextView>(R.id.stv_buy)?.let { tv ->
                    if ((TheaterUserManager.getUserInfo()?.gold?: 0) >= (viewModel.obItems[pos] as PlayControlItemVM).itemValue.price) {
                        tv.text = "购买本集"
                    } else {
                        tv.text = "余额不足，去充值"
                    }
                }
                target.clearAnimation()
                // Slides the overlay up from one full height below its place over 500 ms.
                val transAnimation: Animation =
                    TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                        0f)
                transAnimation.duration = 500
                transAnimation.fillAfter = true
                target.startAnimation(transAnimation)
            }
        } else {
            if (target != null && target.visibility == View.VISIBLE) {
                target.clearAnimation()
                // The current page's overlay vanishes at once, while other pages slide it down
                // over 500 ms and set it GONE at the end.
                if (pos == currentPosition) {
                    target.visibility = View.GONE
                } else {
                    val transAnimation: Animation =
                        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                            1f)
                    transAnimation.duration = 500
                    transAnimation.fillAfter = true
                    transAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            target.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    target.startAnimation(transAnimation)
                }
            }
        }
    }

    fun playVideo(position: Int, isPreLoad: Boolean) {
        val epInfo = viewModel.obItems[position] as PlayControlItemVM?
        var url: String? = null
        // A preload never touches the lock overlay or starts playback; it only fetches a missing
        // URL.
        if (!isPreLoad) {
            // When the episode's play field is 0, its unlock type decides what happens next, and
            // the method always returns without playing.
            if (epInfo != null && epInfo.obItem != null && epInfo.obItem.get() != null && (epInfo.obItem.get() as EpisodeInfoBean?)!!.play == 0) {
                url = (epInfo.obItem.get() as EpisodeInfoBean?)?.unlock
                if ((url == UnLockType.WAITUNLOCK.type) || (url == UnLockType.VIPUNLOCK.type)) {
                    //等待解锁
                    lockShow(lockView, position, true)
                } else {
                    val userInfoBase = TheaterUserManager.getUserInfoBase()
                    // Auto-buys only when user base info exists, buyRemind is off and gold covers
                    // the price; for example gold 100 and price 60 call buyEpisode, while gold 40
                    // shows the lock.
                    if ((userInfoBase != null && !userInfoBase.buyRemind) && ((TheaterUserManager.getUserInfo()?.gold?: 0) >= ((epInfo.obItem.get() as EpisodeInfoBean?)?.price ?: 0))) {
                        epInfo.buyEpisode()
                    } else {
                        lockShow(lockView, position, true)
                    }
                }
                return
            }
            // Reaching this point on a normal play means the episode is playable, so any lock
            // overlay is hidden.
            lockShow(lockView, position, false)
        }
        // The cached URL on the item is used when present; otherwise a URL is requested only for
        // episodes whose play field is 1.
        url = if (epInfo != null) epInfo.playUrl else null
        if (TextUtils.isEmpty(url)) {
            if (epInfo != null && epInfo.obItem != null) {
                val playUrl = epInfo.obItem.get()
                if (playUrl != null && (playUrl as EpisodeInfoBean?)!!.play == 1) {
                    // When the view model posts to lvEpisodePlayUrl, its observer either plays
                    // this position or scrolls to it and binds it.
                    viewModel.getPlayUrl(viewModel.vid?: "", position, epInfo.itemValue.dramaNum, isPreLoad)
                }
            }
        } else if (!isPreLoad) {
            // The cached URL starts playback here; a preload with a cached URL does nothing more.
            autoPlayVideo(position, epInfo!!.playUrl!!)
        }
    }

    /**
     * 自动播放
     *
     * @param position 播放的位置
     */
    private fun autoPlayVideo(position: Int, url: String) {
        // The ad check uses playCount before it is raised, so it sees the number of episodes
        // started earlier in this session.
        processInteractionAd()
        playCount++
        viewModel.addWatchRecord(viewModel.vid?: "", position + 1, viewModel.lvAllEpisode.value?.videoInfo?.publishTime?: "")
        if (videoView != null) {
            videoView!!.start(url)
        }
        if (videoView != null) {
            // This tag is what readyToPlay compares with currentPosition to reject a stale player.
            videoView!!.setTag(R.id.item_position, position)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_episode_play_list_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // A saved episode number takes precedence over the launch extra; for example
        // currentPosition 4 was saved as 5, so episode 5 reopens.
        prePlayCount = if (savedInstanceState != null) {
            savedInstanceState.getInt("lastPlayCnt", -1)
        } else {
            -1
        }
        if (prePlayCount == -1) {
            prePlayCount = intent.getIntExtra("bundleData", -1)
        } else {
            //自动折叠对话框
            chooseEpisodeDialog?.dismiss()
        }
        viewModel.vid = intent.getStringExtra("bundleId")
        // The button and player must exist before setViewPagerLayoutManager and initClick, which
        // use them, and before requestData brings the first page.
        playControlButton = ImageView(this)
        playControlButton!!.setImageResource(R.mipmap.theater_play)
        videoView = MyPlayerView(this)
        videoView!!.setPlayEventListener(createVideoPlayback())
        setViewPagerLayoutManager()
        initClick()
        viewModel.requestData()
        binding.stvGuideTop.apply {
            val param = layoutParams as ViewGroup.MarginLayoutParams
            // The guide's top margin grows by the status bar height plus 5 dp, so the guide starts
            // below the status bar.
            param.topMargin += (StatusBarUtil.getStatusBarHeight(this@EpisodePlayListActivity) + DensityUtils.dp2px(5f))
            layoutParams = param
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvCancelRecharge.observe(this, object : Observer<EpisodePlayListVM.RechargeData> {
            override fun onChanged(v: EpisodePlayListVM.RechargeData) {
                // The popup is kept so its confirm action can dismiss it; confirming resumes the
                // recharge through rechargeValueItemVM.recharge(false), and cancelling does
                // nothing more.
                rechargeConfirmPopup = CommonDialogUtils.showMessage(
                    this@EpisodePlayListActivity,
                    null,
                    String.format(
                        "《%s》后续剧集更加精彩，充值后继续观看",
                        viewModel.lvAllEpisode.value?.videoInfo?.name ?: ""
                    ),
                    "继续支付",
                    "取消",
                    object : OnConfirmListener{
                        override fun onConfirm() {
                            v.rechargeValueItemVM.recharge(false)
                            rechargeConfirmPopup?.dismiss()
                            rechargeConfirmPopup = null
                        }
                    },
                    null,
                    false,
                    false
                )
            }
        })

        viewModel.lvShowRechargeVipWarn.observe(this,
            object : Observer<PlayControlItemVM?> {
                override fun onChanged(v: PlayControlItemVM?) {
                    // Posted here by the view model and also by the recharge dialog's onCancel;
                    // the warning dialog gets the item's vid, or an empty string, and its episode
                    // number.
                    CancelRechargeVipWarnDialog.show(this@EpisodePlayListActivity, viewModel, v!!.itemValue.vid?:"", v.itemValue.dramaNum)
                }
            })

        viewModel.lvAllEpisode.observe(this, object : Observer<EpisodeDataBean> {
            override fun onChanged(v: EpisodeDataBean) {
                val data = viewModel.lvAllEpisode.value ?: return
                // startDramaNum is the 1-based episode to open. It comes from the launch or saved
                // value, else the drama's own dramaNum. For example, startDramaNum = 3 opens
                // index 2, and startDramaNum ≤ 1 opens index 0.
                val startDramaNum = if (prePlayCount == -1) (data.videoInfo?.dramaNum?: prePlayCount) else prePlayCount
                // The first post scrolls after the current layout pass, and the nested post waits
                // for the scroll to be laid out so changePage can find the page view.
                binding.recyclerView.post(object : Runnable{
                    override fun run() {
                        if (startDramaNum > 1) {
                            viewPagerLayoutManager?.scrollToPositionWithOffset(startDramaNum - 1, 0)
                        }
                        binding.recyclerView.post(object : Runnable{
                            override fun run() {
                                val element = if (startDramaNum - 1 > 0) startDramaNum - 1 else 0
                                // If the page is already bound, as on a data refresh, changePage
                                // would return early, so playVideo is called directly.
                                if (element == currentPosition) {
                                    playVideo(element, false)
                                } else {
                                    changePage(element)
                                }
                            }
                        })
                    }
                })
                if (needChooseEpisode) {
                    //显示选集弹窗
                    needChooseEpisode = false
                    showChooseEpisodeDialog(prePlayCount)
                }
            }
        })
        viewModel.lvEpisodePlayUrl.observe(this, object : Observer<PlayListVM.EpisodePlayUrl> {
            override fun onChanged(v: PlayListVM.EpisodePlayUrl) {
                //有播放地址
                guideAnim()
                // A URL for another page scrolls the list there and binds that page; a URL for the
                // current page starts it directly.
                if (v.position != currentPosition) {
                    binding.recyclerView.scrollToPosition(v.position)
                    changePage(v.position)
                } else {
                    playVideo(v.position, false)
                }
            }
        })
        viewModel.lvClickChooseEpisode.observe(this, object : Observer<EpisodeInfoBean?>{
            override fun onChanged(v: EpisodeInfoBean?) {
                // Opens the dialog focused on the clicked episode.
                showChooseEpisodeDialog(v!!.dramaNum)
            }
        })
        viewModel.lvRechargeVipDialog.observe(this,
            object : Observer<PlayControlItemVM> {
                override fun onChanged(v: PlayControlItemVM) {
                    showChooseRechargeVipDialog(v)
                }
            })
        // Both functions are registered by name in FunctionManager, so dialogs can invoke them
        // without a reference to this activity.
        FunctionManager.getInstance().addFunction(object : FunctionWithParamOnly<EpisodeInfoBean>(
            FUNC_CHOOSE_EPISODE) {
            override fun function(episode: EpisodeInfoBean) {
                // dramaNum is 1-based, so episode 1 maps to page 0.
                binding?.recyclerView?.scrollToPosition(episode.dramaNum - 1)
                changePage(episode.dramaNum - 1)
                chooseEpisodeDialog?.dismiss()
            }
        })
        FunctionManager.getInstance().addFunction(object : FunctionNoParamNoResult(
            FUNC_BACK_CLICK) {
            override fun function() {
                if (!processBack()) finish()
            }
        })
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(this)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        //设置滚动监听
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {}

            /**
             * 释放布局
             *
             * @param isNext  上或者右滑
             * @param position 位置
             */
            override fun onPageRelease(isNext: Boolean, position: Int) {}

            /**
             * 选中布局
             *
             * @param position 选中的位置
             */
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Playback stops before rebinding only when the page really changed; changePage
                // then binds the new page, or returns early for the same one.
                if (position != currentPosition) {
                    if (videoView != null && videoView!!.player != null && videoView!!.player!!.isPlaying) {
                        if (videoView != null) {
                            videoView!!.stop()
                        }
                    }
                }
                this@EpisodePlayListActivity.changePage(position)
                // The neighbouring episodes are preloaded, which fetches their URLs without
                // playing them; the first page skips the previous one and the last page skips the
                // next one.
                if (position > 0) {
                    playVideo(position - 1, true)
                }
                if (position < viewModel.obItems.size - 1) {
                    playVideo(position + 1, true)
                }
            }
        })
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.srl
    }

    override fun onDestroy() {
        // The player is released and the guide cancelled before super.onDestroy; cancelling also
        // triggers the listener that hides the guide.
        if (videoView != null) {
            videoView!!.destroy()
        }
        guideAnimator?.cancel()
        binding.stvGuideTop.clearAnimation()
        super.onDestroy()
    }

    private fun processBack(): Boolean {
        // The order is fixed: an open choose-episode dialog closes first, then the follow-drama
        // warning, then the prize tip; true means the back press was consumed.
        if (chooseEpisodeDialog?.isShow == true){
            chooseEpisodeDialog?.dismiss()
            return true
        }
        if (showAddPursueWatchWarnDialog()) {
            return true
        }
        if (processPrizewinningDialog()) {
            return true
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back presses go through the same dialog chain as FUNC_BACK_CLICK before the default
            // handling.
            KeyEvent.KEYCODE_BACK -> return if (processBack()) {
                true
            } else super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun processInteractionAd() {
        // The stored all-time ad count and this session's playCount decide whether an interstitial
        // is requested.
        if (viewModel.needShowInteractionAd(
                MMKVUtils.getInstance().decodeInt(TOTAL_AD_PLAY_COUNT, 0),
                playCount
            )
        ) {
            requestAd(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new launch.
        setIntent(intent)
        // Resetting currentPosition lets changePage bind index 0 again for the new drama even if
        // that was the old index.
        currentPosition = -1
        viewModel.vid = intent?.getStringExtra("bundleId")
        prePlayCount = intent?.getIntExtra("bundleData", -1) ?: -1
        playControlButton!!.setImageResource(R.mipmap.theater_play)
        // Reloads data for the new vid, which runs the lvAllEpisode observer with the new
        // prePlayCount.
        viewModel.requestData()
    }

    override fun onPause() {
        // A pause caused by the lifecycle clears pausedByUser so onResume restarts playback.
        if (videoView != null && videoView!!.player != null && videoView!!.player!!.isPlaying) {
            videoView!!.player?.pause()
            pausedByUser = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume only if the user did not pause.
        if (videoView != null && videoView!!.player != null && !videoView!!.player!!.isPlaying && !pausedByUser) {
            videoView!!.resume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as a 1-based episode number, which initData reads back under the same key.
        outState.putInt("lastPlayCnt", currentPosition + 1)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Applies only when the lock overlay is visible on a valid current page whose unlock type is
     * VIDEOUNLOCK; the tip receives whether its stored show time falls today, and its answer goes
     * to processVideoLock.
     */
    private fun processPrizewinningDialog(): Boolean {
        val vipInfo = lockView
        if (vipInfo != null && vipInfo.visibility == View.VISIBLE && currentPosition >= 0 && currentPosition < viewModel.obItems.size && (viewModel.obItems[currentPosition] as PlayControlItemVM).itemValue.unlock == UnLockType.VIDEOUNLOCK.type) {
            val tipTime = MMKVUtils.getInstance().decodeLong(PrizewinningTipDialog.showTimeKey)
            PrizewinningTipDialog.show(this, DateUtil.isToday(tipTime), object : Func1<Boolean> {
                override fun run(v: Boolean) {
                    processVideoLock(v)
                }
            })
            return true
        }
        return false
    }

    /**
     * 处理视频锁状态
     */
    private fun processVideoLock(canUnlock: Boolean) {
        // Acceptance asks the view model to unlock the current episode, and refusal closes the
        // activity.
        if (canUnlock) {
            if (currentPosition >= 0 && currentPosition < viewModel.obItems.size) {
                viewModel.videoUnlock(
                    (viewModel.obItems[currentPosition] as PlayControlItemVM).itemValue.vid ?:"",
                    (viewModel.obItems[currentPosition] as PlayControlItemVM).itemValue.dramaNum
                )
            }
        } else {
            finish()
        }
    }

    fun showChooseEpisodeDialog(dramaNum: Int) {
        // Any open dialog is dismissed first so only one exists; the dialog takes a 0-based index
        // and requires lvAllEpisode to already hold data.
        if (chooseEpisodeDialog != null) {
            chooseEpisodeDialog!!.dismiss()
        }
        chooseEpisodeDialog = ChooseEpisodeDialog.show(
            this,
            viewModel.lvAllEpisode.getValue()!!,
            viewModel,
            dramaNum - 1
        )
    }

    private fun showChooseRechargeVipDialog(itemVM: PlayControlItemVM) {
        // Any open dialog is replaced, and the dialog is given the item's unlock type.
        if (rechargeVipDialog != null) {
            rechargeVipDialog!!.dismiss()
        }
        rechargeVipDialog = ChooseRechargeVipDialog.show(
            this,
            viewModel,
            itemVM.itemValue?.unlock,
            object : RechargeVM.PayCallback {
                override fun prePayResult(orderId: String?) {}
                override fun onSuccess() {
                    rechargeVipDialog?.dismiss()
                    // After payment the page is relaunched for the same drama and episode so the
                    // unlock state reloads.
                    launch(
                        itemVM.itemValue.vid ?: "", itemVM.itemValue.dramaNum, false
                    ) //刷新一下页面
                    rechargeVipDialog = null
                }

                override fun onFailure(msg: String?) {}
                override fun onCancel() {
                    // Cancelling payment posts the item to lvShowRechargeVipWarn, whose observer
                    // shows the cancel warning.
                    viewModel.lvShowRechargeVipWarn.setValue(itemVM)
                }
            })
    }

    private fun showAddPursueWatchWarnDialog(): Boolean {
        // The warning appears only when obPursueWatchVisible is 0; when it closes, the prize tip
        // is tried and the activity finishes if that does not apply, whatever value the dialog
        // passes.
        if (viewModel.obPursueWatchVisible.get() == 0) {
            val infoBean = viewModel.lvAllEpisode.getValue()
            val info = infoBean?.videoInfo
            AddPursueWatchWarnDialog.show(
                this,
                info?.vid ?: "",
                object : Func1<Boolean> {
                    override fun run(v: Boolean) {
                        if (!processPrizewinningDialog()) {
                            finish()
                        }
                    }
                })
            return true
        }
        return false
    }

    private fun requestAd(needShow:Boolean){
        AdHelper.requestInterstitialAd(this, 1, object : XSAdSdk.VideoRewardCallback{
            // The started ad pauses a playing episode without marking it user-paused, and raises
            // the stored ad total by one.
            override fun onAdPlay() {
                adPlaying = true
                if (videoView != null && videoView!!.isPlaying()) {
                    if (videoView != null) {
                        videoView!!.pause()
                    }
                    pausedByUser = false
                }
                MMKVUtils.getInstance().encode(TOTAL_AD_PLAY_COUNT, MMKVUtils.getInstance().decodeInt(
                    TOTAL_AD_PLAY_COUNT, 0) + 1)
            }

            override fun onAdOver() {
                // Playback resumes after the ad unless the user paused it; errors and cooldown
                // callbacks change no state.
                adPlaying = false
                if (videoView != null && !videoView!!.isPlaying() && !pausedByUser) {
                    if (videoView != null) {
                        videoView!!.resume()
                    }
                    pausedByUser = false
                }
            }

            override fun onAdError() {
            }

            override fun onAdCD() {
            }
        })
    }
}
