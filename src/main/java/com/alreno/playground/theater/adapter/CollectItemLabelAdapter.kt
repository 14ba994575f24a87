/*
 * Renders one row in a linear layout that shows the label string passed to the constructor.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCollectItemLabelLayoutBinding

/**
 * The label becomes the base adapter's data, which onBindViewHolder reads back as data.
 */
class CollectItemLabelAdapter(context: Context, label: String): AbstractVLayoutBaseAdapter<TheaterCollectItemLabelLayoutBinding, String>(context, label, 0) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.theater_collect_item_label_layout

    /**
     * Always one row regardless of the label, so an empty label still yields a visible blank row.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterCollectItemLabelLayoutBinding>, position: Int) {
        holder.binding.tvLabel.text = data
    }
}
