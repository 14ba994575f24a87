/*
 * Shares a WeChat mini program card to the friend circle through WXSDKManger, using a bitmap of
 * the icon_wx_friend_circle drawable as its thumbnail. The share callback takes no action on
 * success, failure or cancel, so the result does not reach the caller.
 */
package com.alreno.playground.theater.viewmodel.item

import com.brimeto.base.utils.BitmapUtils
import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXSDKManger
import com.alreno.playground.theater.R
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.utils.Utils

internal object ShareCommandAction : BindingAction {
    override fun call() {
        WXSDKManger.getInstance().shareAPIToFriendCircle.miniProgram(
            "https://www.baidu.com",
            "YOUR_MINI_PROGRAM_ID",
            "",
            "title",
            "desc",
            BitmapUtils.drawableToBitmap(
                Utils.getContext().resources.getDrawable(R.mipmap.icon_wx_friend_circle)
            ),
            object : SDKCallBack {
                override fun onSuccess() {
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCancel() {
                }
            }
        )
    }
}
