/*
 * Loads the recommended video and turns its episode list into one PlayControlItemVM per episode.
 * The items are held in the obItems list inherited from PlayListVM and rendered through
 * obItemBinding and adapter. requestData first runs the parent's request, then replaces the items
 * and publishes the whole result on lvAllEpisode, so observers of that value find the item list
 * already rebuilt.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.databinding.TheaterItemPlayerControllLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.KLog
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RecommendPlayVM(application: Application) : PlayListVM(application) {
    /**
     * Each row binds its PlayControlItemVM to the layout's viewModel variable.
     */
    val obItemBinding: ItemBinding<PlayControlItemVM> = ItemBinding.of(BR.viewModel, R.layout.theater_item_player_controll_layout)

    override fun requestData() {
        super.requestData()
        TheaterModel.getRecommendVideo(lifecycleProvider).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<EpisodeDataBean>) {
                // The list is cleared before adding, so a repeated request replaces the rows; if
                // the result or its list is null, the list is left empty. For a three-episode list
                // the items get indices 0, 1 and 2, and all share the same videoInfo.
                obItems.clear()
                response.result?.list?.forEachIndexed { index, bean ->
                    obItems.add(PlayControlItemVM(this@RecommendPlayVM, response.result?.videoInfo,bean, index))
                }
                lvAllEpisode.value = response.result
            }
        })
    }

    val adapter = object : CommonBindingRecyclerAdapter<PlayControlItemVM>(){
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            KLog.a("jeme====> onViewDetachedFromWindow")
        }
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: PlayControlItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            binding as TheaterItemPlayerControllLayoutBinding
        }
    }
}
