/*
 * Opens WeChat's launcher screen so the user can publish images already saved to the phone's
 * gallery. A hint toast is shown first, and success is reported as soon as the activity starts.
 */
package com.alreno.game.common.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent

import com.brimeto.base.utils.APPThird
import com.brivirix.sdk.SDKCallBack
import com.alreno.game.common.R

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * 多张图分享类型
 */
class WXMultiImage2CircleShareType : IShareType {
    override val iconResId: Int
        get() = R.mipmap.icon_wx_friend_circle
    override val name: String
        get() = "微信朋友圈"

    override fun onItemClick(callback: SDKCallBack) {
        try {
            ToastUtils.showLong("商品素材已保存至手机相册，请从本地手机相册选择图片发布~")
            val intent = Intent()
            val cmp = ComponentName(APPThird.WX.packageName, "com.tencent.mm.ui.LauncherUI")
            intent.setComponent(cmp)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppManager.getAppManager().currentActivity.startActivity(intent)
            // Success here means only that the app was launched, not that anything was posted. A
            // missing app raises ActivityNotFoundException and is reported as a failure.
            callback.onSuccess()
        } catch (e: ActivityNotFoundException) {
            callback.onFailure("您尚未安装微信")
        }
    }

}
