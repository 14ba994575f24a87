/*
 * Shares a list of local image paths to WeChat friends through ShareUtils, using the application
 * context. Any false result is reported as a failure with the not-installed message.
 */
package com.alreno.game.common.share

import com.brimeto.base.utils.ShareUtils
import com.brivirix.sdk.SDKCallBack
import com.alreno.game.common.R

import me.goldze.mvvmhabit.utils.Utils

/**
 * 多张图分享类型
 */
class WXMultiImageShareType(private val localPaths: List<String>) : IShareType {
    override val iconResId: Int
        get() = R.mipmap.icon_wx_friend
    override val name: String
        get() = "微信好友"

    override fun onItemClick(callback: SDKCallBack) {
        val result = ShareUtils.shareImagesWX(Utils.getContext(), localPaths)
        if (result) {
            callback.onSuccess()
        } else {
            callback.onFailure("您尚未安装微信")
        }
    }

}
