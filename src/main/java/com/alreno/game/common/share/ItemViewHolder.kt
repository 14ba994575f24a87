/*
 * Holds one cell of the share grid: it finds the icon and label views once, when the holder is
 * built, then fills them from an IShareType on each bind.
 */
package com.alreno.game.common.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alreno.game.common.R

/**
 * 分享单个类型UI
 */
internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconView: ImageView = itemView.findViewById(R.id.iv_image)
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)


    fun onBindViewHolder(shareType: IShareType){
        // The icon is set as the view's background, not as its image source.
        iconView.setBackgroundResource(shareType.iconResId)
        nameView.text = shareType.name
    }

}
