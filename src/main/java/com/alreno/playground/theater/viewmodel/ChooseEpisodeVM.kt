/*
 * Holds the episode list for a picker: setData wraps each EpisodeInfoBean in a ChooseEpisodeItemVM
 * bound through onItemBinding, and obCurrentPlay records which episode is playing, holding -1
 * until currentPlay is first called.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseEpisodeVM(application: Application) : BaseViewModel(application) {

    var videoInfo: EpisodeInfoBean? = null

    val obItems = ObservableArrayList<ChooseEpisodeItemVM>()

    val onItemBinding: ItemBinding<ChooseEpisodeItemVM> =
        ItemBinding.of(BR.itemViewModel, R.layout.theater_item_choose_episode_layout)

    val obCurrentPlay = ObservableInt(-1)

    fun currentPlay(currentPlay: Int) {
        obCurrentPlay.set(currentPlay)
    }

    /**
     * Appends without clearing obItems, so calling it twice lists every episode twice.
     */
    fun setData(allEpisode: Array<EpisodeInfoBean>) {
        allEpisode.forEach {
            obItems.add(ChooseEpisodeItemVM(this, it))
        }
    }

}
