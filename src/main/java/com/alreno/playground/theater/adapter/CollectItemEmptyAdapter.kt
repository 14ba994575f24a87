/*
 * Shows a single empty-state row in a linear layout whose button, when tapped, asks the theater
 * service to open the main screen with argument 1.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterEmptyPursueWatchLayoutBinding
import me.goldze.mvvmhabit.utils.RxUtils

/**
 * No data is given to the base adapter, since the row shows nothing that depends on it.
 */
class CollectItemEmptyAdapter(context: Context) : AbstractVLayoutBaseAdapter<TheaterEmptyPursueWatchLayoutBinding, String>(context, null, 3) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.theater_empty_pursue_watch_layout

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterEmptyPursueWatchLayoutBinding>, position: Int) {
        // The handler is set on every bind and needs only mContext, not the position.
        RxUtils.onMultiClick(holder.binding.stvEmpty){
            ITheaterService.getInstance().navToMain(mContext, 1)
        }
    }

    /**
     * Fixed at one row, so the placeholder appears even though the adapter holds no data.
     */
    override fun getItemCount(): Int = 1
}
