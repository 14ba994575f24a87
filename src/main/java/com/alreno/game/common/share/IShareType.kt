package com.alreno.game.common.share

import androidx.annotation.DrawableRes

import com.brivirix.sdk.SDKCallBack

/**
 *
 * 分享类型接口
 */
interface IShareType {

    /**
     * 分享类型对应的图标id
     * */
    @get:DrawableRes
    val iconResId: Int

    /**
     * 分享类型显示的名字
     * */
    val name: String

    /**
     * 分享的方法
     * */
    fun onItemClick(callback: SDKCallBack)
}
