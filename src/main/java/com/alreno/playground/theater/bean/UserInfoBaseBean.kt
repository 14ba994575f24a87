/*
 * Holds shared user settings in an open Parcelable base class. Every field is marked to be left
 * out of the parcel, so an instance rebuilt from a Parcel gets its starting defaults back, not the
 * values it had.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * @describe 三个缓存的基类
 */
@Parcelize
open class UserInfoBaseBean : Parcelable {

    @IgnoredOnParcel
    val signSwitch =  "0"//签到控制开关(1:开 0:关)
    @IgnoredOnParcel
    var buyRemind = false//购买提醒（true：需要提醒，false：不需要提醒）
    @IgnoredOnParcel
    var cpAdInterVal = 0//看完广告跳转下一个cp节目间隔，0为竖滑，大于0看剧动画结束之后滑动屏幕次数大于间隔则跳转下一个cp节目
        /**
         * The setter is private, so subclasses and callers can only read it.
         */
        private set
    @IgnoredOnParcel
    var cpCoverCnt = 0//是否展示视频剧集封面（大于0则封面展示,同时表示cp节目的前cpCoverCnt个集数需要播放封面）
        private set
    @IgnoredOnParcel
    var cpCount = 0//从几集开始播放cp广告,0表示不投放。
        private set
    @IgnoredOnParcel
    var unlockCnt = 0//一次性解锁按钮在支付界面的展示次数开关，0:txt 1:icon
        private set

}
