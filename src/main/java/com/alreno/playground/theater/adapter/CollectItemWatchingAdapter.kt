/*
 * Lists the followed episodes, one row each in a linear layout, and binds every row to a new item
 * view model. addData appends entries to mData. A row's view model reports a vid through its
 * callback, and the adapter then removes the matching entry from mData and calls its own callBack
 * with an empty string. Counting, appending and removal all work on mData.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.function.Func1
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchingLayoutBinding
import com.alreno.playground.theater.viewmodel.PursueWatchVM
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM
import me.goldze.mvvmhabit.base.BaseApplication

class CollectItemWatchingAdapter(context: Context, data: ArrayList<EpisodeInfoBean>): AbstractVLayoutBaseAdapter<TheaterCollectItemWatchingLayoutBinding, ArrayList<EpisodeInfoBean>>(context, data, 2) {

    /**
     * Set by the owner to hear about removals. Nothing is sent while it is null.
     */
    var callBack: Func1<String>? = null

    override fun getLayoutResId(viewType: Int): Int = R.layout.theater_collect_item_watching_layout

    /**
     * Appends at the end and refreshes the whole list rather than notifying only the inserted
     * range.
     */
    fun addData(data: List<EpisodeInfoBean>){
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<TheaterCollectItemWatchingLayoutBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Each bind builds a fresh PursueWatchVM from the application, so no two rows share one.
        val vm = PursueWatchItemVM(BaseApplication.getInstance().let { PursueWatchVM(it) }, data[position])
        vm.callBack = (object : Func1<String> {
            override fun run(parameter: String?) {
                // Scans every entry. If a vid occurs more than once, the last match wins because
                // pos is overwritten.
                var pos = -1
                mData.forEachIndexed { index, episodeInfoBean ->
                    if (parameter == episodeInfoBean.vid) {
                        pos = index
                    }
                }
                // An unknown vid leaves pos at -1, so both the list and the outer callback are
                // left untouched.
                if (pos >= 0){
                    mData.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Tells the owner that a row was removed. The empty string carries no vid.
                    callBack?.run("")
                }
            }
        })
        holder.binding.itemViewModel = vm
    }
}
