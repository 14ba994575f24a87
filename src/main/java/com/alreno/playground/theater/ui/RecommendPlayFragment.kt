/*
 * Plays a vertically paged list of videos with one shared player view and one play/pause icon,
 * which move into the container of whichever page is selected. A page change runs changePage,
 * which re-parents the player, binds that page's seek bar and calls playVideo. playVideo either
 * starts an item that already has a URL or asks the view model for one; lvEpisodePlayUrl then
 * starts playback once the URL for the current page arrives. Neighbouring pages get their URLs
 * fetched ahead but never started. Finishing a video opens EpisodePlayListActivity and sets
 * needNext, so that the list advances one page when the fragment is shown again.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import com.google.android.exoplayer2.PlaybackException
import com.brimeto.base.base.RefreshFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterRecommendPlayFragmentBinding
import com.alreno.playground.theater.viewmodel.RecommendPlayVM
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.widget.MyPlayerView
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class RecommendPlayFragment: RefreshFragment<TheaterRecommendPlayFragmentBinding, RecommendPlayVM>() {

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.theater_recommend_play_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * A single player instance created in initData and reused for every page; it is released only
     * in onDestroy.
     */
    private var playerView: MyPlayerView? = null

    /**
     * Set when a video finishes and another item follows it; onUserVisible reads and clears it.
     */
    private var needNext = false

    private var currentSeekBar: SeekBar? = null

    private var controlIcon: ImageView? = null

    /**
     * True only after the user pauses by tapping the video; pauseVideo resets it so that a pause
     * caused by hiding the fragment can be resumed.
     */
    private var manualPause = false

    /**
     * Kept until the first onUserVisible so that an empty list restored from saved state does not
     * request data again.
     */
    private var savedState: Bundle? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        savedState = savedInstanceState
        controlIcon = ImageView(requireContext())
        controlIcon!!.setImageResource(R.mipmap.theater_play)
        playerView = MyPlayerView(requireContext())
        playerView!!.setPlayEventListener(createVideoPlayback())
    }

    private var retryCount = 0

    /**
     * Moves playback to page r; calling it for the page that already plays does nothing.
     */
    private fun changePage(r: Int) {
        if (r == curPlayPos) {
            if (playerView?.player?.isPlaying != true) {
            }
            return
        }
        if (playerView?.player?.isPlaying == true) {
            playerView?.stop()
        }
        // The item view can be missing right after a scroll or data load, so the call is retried
        // every 200 ms. It stops posting once retryCount exceeds 5, and the counter goes back to 0
        // when a view is found.
        val itemView = viewPagerLayoutManager!!.findViewByPosition(r)
        if (null == itemView) {
            if (retryCount > 5) return
            Utils.getHandler().postDelayed(object : Runnable {
                override fun run() {
                    changePage(r)
                    retryCount++
                }
            }, 200)
            return
        }
        retryCount = 0
        val playerContainer = itemView.findViewById<ViewGroup>(R.id.fl_video_container)
        currentSeekBar = itemView.findViewById<SeekBar>(R.id.sb)
        currentSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // One seek bar step is 10 player time units, so progress 4200 seeks to 42000.
                playerView?.seek(seekBar.getProgress() * 10L)
            }
        })

        // curPlayPos must be updated before playVideo so that a URL arriving through
        // lvEpisodePlayUrl is recognised as belonging to the current page.
        curPlayPos = r
        detachParentView(playerContainer)
        playVideo(curPlayPos, false)
    }

    /**
     * Shows the icon only when something was actually playing; it clears manualPause so that
     * onUserVisible may resume.
     */
    private fun pauseVideo() {
        if (playerView?.isPlaying() == true) {
            playerView?.pause()
            controlIcon!!.visibility = View.VISIBLE
            manualPause = false
        }
    }

    private fun createVideoPlayback(): MyPlayerView.PlayerEventListener {
        return object : MyPlayerView.PlayerEventListener {
            override fun buffing() {
            }

            /**
             * The icon's visibility doubles as the paused state: hidden means playing, so a tap
             * shows it and pauses, and a second tap hides it and resumes.
             */
            override fun clickVideo() {
                if (controlIcon!!.visibility == View.GONE) {
                    controlIcon!!.visibility = View.VISIBLE
                    playerView?.pause()
                    manualPause = true
                } else {
                    controlIcon!!.visibility = View.GONE
                    if (playerView?.isPlaying() == false) {
                        playerView?.resume()
                    }
                }
            }

            override fun playComplete() {
                // Acts only when a next item exists; on the last item nothing happens.
                if (curPlayPos + 1 < viewModel.obItems.size) {
                    needNext = true
                    val vid = viewModel.obItems[curPlayPos].obItem.get()?.vid ?: ""
                    EpisodePlayListActivity.launch(vid, 2)
                }
            }

            override fun playError(error: PlaybackException) {
                // Clearing the URL makes playVideo request a fresh one instead of retrying the
                // failed URL. getPlayUrlTimes limits this to three fetches, after which a toast is
                // shown.
                viewModel.obItems[curPlayPos].playUrl = null
                if (viewModel.obItems[curPlayPos].getPlayUrlTimes < 3) {
                    playVideo(curPlayPos, false)
                } else {
                    ToastUtils.showShort("播放出现异常！")
                }
            }

            override fun playProgress(current: Long, duration: Long) {
                currentSeekBar?.progress = (current / 10).toInt()
            }

            override fun readyToPlay(): Boolean {
                // Playback can become ready while the fragment is hidden, for example for a URL
                // that arrived late, so it is paused right away.
                if (!currentVisibleState) {
                    pauseVideo()
                }
                controlIcon!!.visibility = View.GONE
                dismissDialog()
                // Seek bar max uses the same divide-by-10 scale as playProgress; a duration of
                // 95000 gives max 9500, and no player gives 0.
                currentSeekBar?.max = (playerView!!.player?.duration?.div(10) ?: 0).toInt()
                return false
            }

        }
    }

    private fun autoPlayVideo(itemVm: PlayControlItemVM) {
        viewModel.addWatchRecord(itemVm.itemValue.vid!!, 1, itemVm.itemValue.publishTime)
        // Records the watch before starting; vid and playUrl must be non-null here, and playVideo
        // only calls this when the URL is not empty.
        playerView?.start(itemVm.playUrl!!)
    }

    /**
     * Removes the shared views from the previous page before adding them to rootView, because a
     * view can have only one parent.
     */
    private fun detachParentView(rootView: ViewGroup) {
        playerView?.parent?.let {
            (it as ViewGroup).removeView(playerView)
        }
        controlIcon?.parent?.let {
            (it as ViewGroup).removeView(controlIcon)
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        playerView!!.layoutParams = layoutParams
        // Index 0 puts the player under the page's other children, such as the seek bar, so they
        // stay visible above the video.
        rootView.addView(playerView, 0, layoutParams)
        val cParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        cParams.gravity = Gravity.CENTER
        // The icon starts hidden on every new page, which clickVideo reads as playing.
        controlIcon!!.visibility = View.GONE
        rootView.addView(controlIcon, cParams)
    }

    /**
     * -1 means no page has been played yet, so changePage(0) never takes the same-page early
     * return.
     */
    private var curPlayPos: Int = -1

    /**
     * With isPreLoad true this only fetches a missing URL and never starts playback.
     */
    private fun playVideo(position: Int, isPreLoad: Boolean) {
        val playControlVM = viewModel.obItems[position]
        if (TextUtils.isEmpty(playControlVM?.playUrl)) {
            viewModel.getPlayUrl(playControlVM?.obItem?.get()?.vid ?: "", position, playControlVM.itemValue.dramaNum, isPreLoad)
        } else if (!isPreLoad) {
            autoPlayVideo(playControlVM)
        }
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(
            activity
        )
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Pauses the old video before switching; changePage then stops it if it is still
                // playing.
                if (position != curPlayPos && playerView?.player?.isPlaying == true) {
                    playerView?.pause()
                }
                changePage(position)
                // Preloads the URLs of the neighbours; selecting page 3 of 10 fetches pages 2 and
                // 4 when theirs are missing.
                if (position > 0) {
                    playVideo(position - 1, true);
                }
                if (position < viewModel.obItems.size - 1) {
                    playVideo(position + 1, true);
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                KLog.e("player====> onPageRelease isNext=$isNext,position=$position")
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvAllEpisode.observe(this) {
            // Posted so that changePage(0) runs after the list has had a chance to lay out the
            // first item; otherwise the retry path in changePage handles it.
            binding.recyclerView.post {
                changePage(0)
            }
        }

        viewModel.lvEpisodePlayUrl.observe(this) {
            // Only a URL for the current page starts playback. A URL for another position does
            // not move the list.
            if (it.position == curPlayPos) {
                playVideo(it.position, false)
            }
        }

        // When an item is added to the watch list elsewhere, the matching items here hide their
        // add button.
        viewModel.addRxBus(RxBus.getDefault().toObservable(AddPursueWatchBus::class.java).subscribe {
            viewModel.obItems.forEach { p ->
                if (TextUtils.equals(p.itemValue.vid, it.vid)) {
                    p.obPursueWatchVisible.set(View.GONE)
                }
            }
        })
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Announces that main page 2 is showing, both on the first and on later appearances.
        RxBus.getDefault().post(WhichMainPageShow(2))
        if (viewModel.obItems.isEmpty()) {
            if (savedState == null) {
                viewModel.requestData()
            }
        } else {
            if (needNext) {
                if (curPlayPos + 1 < viewModel.obItems.size) {
                    // Advances to the item after the finished one; page selection then starts it
                    // through changePage.
                    binding.recyclerView.smoothScrollToPosition(curPlayPos + 1)
                }
            } else {
                // Resumes only if the user did not pause by tapping. needNext is cleared
                // afterwards.
                if (playerView?.isPlaying() == false && !manualPause) {
                    playerView?.resume()
                    controlIcon!!.visibility = View.GONE
                }
            }
            needNext = false
        }
        // Cleared so that only the first appearance after a restore skips the data request.
        savedState = null
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        pauseVideo()
    }

    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(2))
        // The layout manager is set up only once, before the first data request, so its page
        // callbacks exist when items arrive.
        setViewPagerLayoutManager()
        viewModel.requestData()
    }

    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()
        pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the shared player before the fragment is torn down; onDestroyView leaves it
        // alone, since the player outlives the view.
        playerView?.destroy()
        super.onDestroy()
    }
}
