/*
 * Lays out up to four watch-record cards in one grid row, loading each cover with rounded corners
 * and a placeholder. When there are more than four records, the fourth cell turns into a mask that
 * opens the full watch-record screen instead of an episode. The other cells open the episode play
 * list for their own record. getItemCount and the mask test both read the same list, which keeps
 * the cell count and the mask choice in step.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.utils.ImageLoader
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchRecordLayoutBinding
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.WatchRecordActivity
import me.goldze.mvvmhabit.utils.DensityUtils

class CollectItemWatchRecordAdapter(context: Context, data: List<EpisodeInfoBean>): AbstractVLayoutBaseAdapter<TheaterCollectItemWatchRecordLayoutBinding, List<EpisodeInfoBean>>(context, data, 1) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.theater_collect_item_watch_record_layout

    /**
     * Caps the cells at four to match the four columns: 7 records give 4 cells, 2 records give 2.
     */
    override fun getItemCount(): Int = data.size.coerceAtMost(4)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(4).apply {
            // With auto expand off, a short row such as 2 records keeps quarter-width cells
            // instead of stretching them to fill the row.
            setAutoExpand(false)
            setHGap(DensityUtils.dp2px(10F))
            val padding = DensityUtils.dp2px(15F)
            setPadding(padding, 0, padding, 0)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterCollectItemWatchRecordLayoutBinding>, position: Int) {
        ImageLoader.ImageBuilder.with()
            .setUrl(data[position].thumb)
            .setCornerDp(10)
            .setScaleType(ImageView.ScaleType.FIT_XY)
            .setPlaceHolder(R.mipmap.theater_placeholder)
            .setTargetView(holder.binding.coverImage)
            .start()
        holder.binding.tvTheaterName.text = data[position].name
        // Only vip values 2 and 3 show the tag. Both branches set visibility so that a reused
        // holder does not keep an earlier state.
        if (data[position].vip == 2 || data[position].vip == 3){
            holder.binding.stvVipTag.visibility = View.VISIBLE
        }else{
            holder.binding.stvVipTag.visibility = View.GONE
        }
        // With 6 records there are 4 cells and position 3 shows the mask. With exactly 4 records
        // no mask appears and all four cells open their episodes.
        if (position == 3 && data.size > 4){
            holder.binding.gpMask.visibility = View.VISIBLE
            holder.binding.tvTheaterName.visibility = View.GONE
            holder.binding.ivMask.setOnClickListener {
                WatchRecordActivity.launch()
            }
        }else{
            holder.binding.gpMask.visibility = View.GONE
            holder.binding.tvTheaterName.visibility = View.VISIBLE
            holder.binding.coverImage.setOnClickListener {
                // A null vid is passed on as an empty string.
                EpisodePlayListActivity.launch(data[position].vid ?: "", data[position].dramaNum)
            }
        }
    }
}
