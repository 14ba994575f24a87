/*
 * Supplies a pager with one ChooseEpisodeFragment per page bean. Each fragment is built from the
 * same video info and current-play value together with that page's episode list.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.FragmentManager
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.ChooseEpisodeFragment
import com.alreno.playground.theater.ui.dialog.ChooseEpisodeDialog

class EpisodeDialogPageAdapter(fm: FragmentManager, val videoInfo: EpisodeInfoBean, val allData: MutableList<ChooseEpisodeDialog.EpisodePageBean>, val currentPlay: Int) :
    OpenFragmentStatePagerAdapter<ChooseEpisodeDialog.EpisodePageBean, ChooseEpisodeFragment>(fm) {

    override fun getCount(): Int = allData.size

    /**
     * indexOf relies on the bean's equals, and a bean that is not in allData gives -1.
     */
    override fun getDataPosition(data: ChooseEpisodeDialog.EpisodePageBean?): Int = allData.indexOf(data)

    /**
     * Returns false for every pair, even for the same bean passed twice.
     */
    override fun dataEquals(oldData: ChooseEpisodeDialog.EpisodePageBean?, newData: ChooseEpisodeDialog.EpisodePageBean?): Boolean {
        return false
    }

    override fun getItemData(position: Int): ChooseEpisodeDialog.EpisodePageBean = allData[position]

    override fun getItem(position: Int): ChooseEpisodeFragment {
        // currentPlay goes to every page unchanged, whichever page holds that episode.
        return ChooseEpisodeFragment.newInstance(videoInfo, allData[position].allEpisode, currentPlay)
    }
}
