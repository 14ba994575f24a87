/*
 * Public entry point for push. init starts the push channels through PushManagerCenter and, once
 * that reports success, registers the device using the alias from getAlias. The other two methods
 * open the system notification settings screen or check whether notifications are allowed.
 */
package com.brimeto.push

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import cn.jpush.android.api.JPushInterface

import me.goldze.mvvmhabit.utils.KLog

/**
 * 极光推送的统一管理入口
 */
object JemePushManager {
    fun gotoAppNotificationSetting(context: Context) {
        JPushInterface.goToAppNotificationSettings(context)
    }

    /**
     * 初始化极光推送
     */
    fun init(context: Context) {
        PushManagerCenter.init(context) {
            KLog.d(PushManagerCenter.TAG, "------初始化成功---------")
            PushManagerCenter.register(context, getAlias())
        }
    }

    private fun getAlias(): String? {
        return null
    }

    /**
     * 判断应用是否开启了通知权限
     */
    fun isNotificationEnable(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }
}
