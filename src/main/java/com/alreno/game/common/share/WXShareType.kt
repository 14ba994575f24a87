/*
 * Wraps a WXShareBO and chooses the icon, the label and the WeChat SDK share API from its shareTo
 * value. FriendCircle goes to the friend-circle API, and every other value goes to the friends
 * API. onItemClick then dispatches on shareType to the matching SDK call and hands the caller's
 * callback straight to the SDK, so the result comes from the SDK. Because wxShareBO is a var, the
 * icon, name and target are read again on each access.
 */
package com.alreno.game.common.share

import com.brivirix.sdk.SDKCallBack
import com.brivirix.sdk.weixin.WXSDKManger
import com.brivirix.sdk.weixin.WXShareBO
import com.brivirix.sdk.weixin.share.IWXShare
import com.alreno.game.common.R

/**
 * 微信sdk分享类型
 */
class WXShareType(var wxShareBO: WXShareBO) : IShareType {
    override val iconResId: Int
        get() = if (wxShareBO.shareTo == WXShareBO.ShareTo.FriendCircle) {
            R.mipmap.icon_wx_friend_circle
        } else {
            R.mipmap.icon_wx_friend
        }
    override val name: String
        get() = if (wxShareBO.shareTo == WXShareBO.ShareTo.FriendCircle) {
            "微信朋友圈"
        } else {
            "微信好友"
        }

    override fun onItemClick(callback: SDKCallBack) {
        val shareAPI: IWXShare =
            if (wxShareBO.shareTo == WXShareBO.ShareTo.FriendCircle) {
                WXSDKManger.getInstance().getShareAPIToFriendCircle()
            } else {
                WXSDKManger.getInstance().getShareAPIToFriends()
            }
        //使用sdk 分享回调
        when (wxShareBO.shareType ?: throw NullPointerException()) {
            // A null shareType throws NullPointerException before any SDK call is made, so the
            // callback never fires in that case.
            WXShareBO.ShareType.Music -> {
                // Music, SimpleImage and WebPager prefer a ready bitmap, and only when it is null
                // does the SDK receive bitmapUrl instead.
                val bitmap = wxShareBO.bitmap
                if (bitmap == null) {
                    shareAPI.music(
                        wxShareBO.url,
                        wxShareBO.title,
                        wxShareBO.description,
                        wxShareBO.bitmapUrl,
                        callback
                    )
                } else {
                    shareAPI.music(
                        wxShareBO.url,
                        wxShareBO.title,
                        wxShareBO.description,
                        bitmap,
                        callback

                    )
                }
            }
            WXShareBO.ShareType.SimpleImage -> {
                val bitmap = wxShareBO.bitmap
                if (bitmap == null) {
                    shareAPI.simpleImage(wxShareBO.bitmapUrl, callback)
                } else {
                    shareAPI.simpleImage(bitmap,  callback)
                }
            }
            WXShareBO.ShareType.Text -> {
                // Text shares pass only content and description, so title and url are ignored.
                shareAPI.text(wxShareBO.content, wxShareBO.description, callback)
            }
            WXShareBO.ShareType.WebPager -> {
                val bitmap = wxShareBO.bitmap
                if (bitmap == null) {
                    shareAPI.webPager(
                        wxShareBO.url,
                        wxShareBO.title,
                        wxShareBO.description,
                        wxShareBO.bitmapUrl,
                        callback
                    )
                } else {
                    shareAPI.webPager(
                        wxShareBO.url,
                        wxShareBO.title,
                        wxShareBO.description,
                        bitmap,
                        callback
                    )
                }
            }
            WXShareBO.ShareType.MiNi -> {
                // Mini-program shares always use bitmapUrl, even when a bitmap is set, and they
                // also pass id and path.
                shareAPI.miniProgram(wxShareBO.url, wxShareBO.id, wxShareBO.path, wxShareBO.title, wxShareBO.description, wxShareBO.bitmapUrl, callback)
            }
        }
    }

}
