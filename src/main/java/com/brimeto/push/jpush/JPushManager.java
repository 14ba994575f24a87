/*
 * Sets up the JPush SDK once, and only in the main process. After init it caps kept notifications
 * at 5 and registers a notification builder under id 1. That builder uses the app logo,
 * auto-cancels, and uses default sound, vibration and lights. It then resumes push if it was
 * stopped.
 */
package com.brimeto.push.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.brimeto.push.R;

import me.goldze.mvvmhabit.utils.AppUtils;

/**
 * <p>功能:  极光推送sdk管理
 */
public class JPushManager {
    private JPushManager() {}

    public static void init(Context context) {
        // Any other process returns before touching the SDK, so that process gets no push setup.
        if (!AppUtils.isMainProcess(context)) {
            return;
        }
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        JPushInterface.setLatestNotificationNumber(context, 5);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);
        // Only checked after init, so a stopped push state left over from earlier is undone on
        // every main-process start.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
