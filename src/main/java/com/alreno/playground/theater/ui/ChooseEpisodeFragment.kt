/*
 * Episode picker panel. newInstance packs the episode list, the video info and the current play
 * position into arguments, and initParam unpacks them into fields. initData passes them to the
 * view model and scrolls the list to the playing episode. Later position changes arrive as
 * CurrentPlayItem events on RxBus and update the view model and the scroll the same way.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimeto.base.base.BaseFragment
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterEpisodeChooseFragmentBinding
import com.alreno.playground.theater.viewmodel.ChooseEpisodeVM
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus

public class ChooseEpisodeFragment :
    BaseFragment<TheaterEpisodeChooseFragmentBinding, ChooseEpisodeVM>() {

    var allEpisode: Array<EpisodeInfoBean>? = null
    var videoInfo: EpisodeInfoBean? = null
    /**
     * Zero-based play position. It is -1 when none was passed, which matches no episode, so the
     * list is not scrolled.
     */
    var currentPlay: Int = -1

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
       return R.layout.theater_episode_choose_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.videoInfo = videoInfo
        viewModel.currentPlay(currentPlay)
        allEpisode?.apply {
            viewModel.setData(this)
            var index = 0
            this.forEach {
                // dramaNum counts from 1 while currentPlay counts from 0, so currentPlay 2 matches
                // the episode with dramaNum 3 and scrolls to that episode's index in the array. If
                // several episodes match, the last one gives the final scroll.
                if (it.dramaNum - 1 == currentPlay) {
                    binding.recycleView.moveToPosition(index)
                }
                index++
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        try {
            // If any element is not an EpisodeInfoBean, the cast throws and skips the rest of the
            // try block, leaving both allEpisode and videoInfo null.
            allEpisode = arguments?.getParcelableArray("bundleData")?.map { it as EpisodeInfoBean }?.toTypedArray()
            videoInfo = arguments?.getParcelable("videoInfo")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        currentPlay = arguments?.getInt("bundleId", -1) ?: -1
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.addRxBus(RxBus.getDefault().toObservable(CurrentPlayItem::class.java)
            .subscribe(object : Consumer<CurrentPlayItem> {
                override fun accept(item: CurrentPlayItem) {
                    viewModel?.currentPlay(item.pos)
                    // pos serves both as the play position and as the list index; vid is not read
                    // here.
                    binding.recycleView.moveToPosition(item.pos)
                }
            })
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    public data class CurrentPlayItem(val vid: String, val pos: Int) {

    }

    companion object {
        public fun newInstance(
            videoInfo: EpisodeInfoBean,
            episodes: List<EpisodeInfoBean>,
            currentPlay: Int
        ): ChooseEpisodeFragment {
            val fragment = ChooseEpisodeFragment()
            val bundle = Bundle()
            val os = episodes.toTypedArray()
            bundle.putParcelableArray("bundleData", os)
            bundle.putInt("bundleId", currentPlay)
            bundle.putParcelable("videoInfo", videoInfo)
            fragment.arguments = bundle
            return fragment
        }

    }

}
