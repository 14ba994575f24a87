/*
 * Builds and posts notifications on one channel, CHANNEL_ID, through a NotificationManager fetched
 * once from the application context and kept in a static field. The send methods pick a builder
 * (plain, progress or custom layout), attach a PendingIntent if they have one, and post by id.
 * sendNotification(title, content) and sendNotificationProgress both use id 1, so each replaces
 * the other. On API 26 and up, createNotificationChannel must run before posting, because every
 * builder there names CHANNEL_ID.
 */
package com.brimeto.base.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brimeto.base.R;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Extends ContextWrapper so the instance methods can use getApplicationContext, getResources and
 * getBaseContext of the Context given to the constructor.
 */
public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "zx_game";
    private static final String CHANNEL_NAME = "冰甜小游戏";
    private static final String CHANNEL_DESCRIPTION = "冰甜小游戏消息通道";


    /**
     * Last value posted by sendNotificationProgress, used to skip repeats; starts at 0.
     */
    private int progress = 0;
    /**
     * Static and shared by every instance; filled on the first getManager call.
     */
    private static NotificationManager manager;
    private boolean enabled = false;

    /**
     * 判断是否开启通知权限
     */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 创建消息通道
     */
    @TargetApi(26)
    public static void createNotificationChannel() {
        // On API 26 and up the channel's LOW importance decides how these notifications appear, so
        // setPriority on the builders only matters on older versions.
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(CHANNEL_DESCRIPTION);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        //关闭震动
        channel.enableVibration(false);
        //允许绕过免打扰模式
        channel.setBypassDnd(true);
        getManager().createNotificationChannel(channel);
    }

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * Uses Utils.getContext() rather than this wrapper, so the static createNotificationChannel
     * can call it without an instance.
     */
    private static NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) Utils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 获取带进度的消息通知
     *
     * @param title   标题
     * @param content 内容
     */
    private NotificationCompat.Builder getNotificationProgress(String title, String content, int progress, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder;
        // Below API 26 there are no channels, so the builder is made without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        // Values under 100 show a determinate bar out of 100, so 42 fills 42%. At 100 or more the
        // bar is removed (max 0) and the content text is replaced with a completion message.
        if (progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
            builder.setContentText("下载完成");
        }
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        // A null intent leaves the notification with no tap action.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }

    /**
     * 跳转到通知设置界面
     */
    public static void gotoOpenNotification(Context context) {
        // Tries the per-app notification settings screen first. The package and uid go under both
        // the platform extra keys and the plain app_package/app_uid keys.
        try {
            //跳转到系统设置界面进行通知设置
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as no activity handling that action, falls back to the app's
            // details settings page.
            e.printStackTrace();
            //异常情况下，直接跳转到当前应用的设置界面。
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    /**
     * Inflates the layout id into RemoteViews under DecoratedCustomViewStyle, so the system header
     * and icon frame it. The big content view is set to null, so the expanded form is not custom.
     * CHANNEL_ID is passed whatever the API level.
     */
    public NotificationCompat.Builder getCustomNotification(int layoutID) {
        RemoteViews remoteViews = new RemoteViews(Utils.getContext().getPackageName(), layoutID);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(null);
        return builder;
    }

    /**
     * Only builders made before API 26 set a priority, since from 26 on the channel importance
     * takes over.
     */
    public NotificationCompat.Builder getNotification(String title, String content) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means that if a matching PendingIntent already
     * exists, its extras are replaced by this intent's.
     */
    public void sendActivityNotification(int notificationId, String title, String content, Intent intent){
        PendingIntent pendingIntent = PendingIntent.getActivities(getBaseContext(), 0, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = getNotification(title, content);
        builder.setContentIntent(pendingIntent);
        getManager().notify(notificationId, builder.build());
    }

    public void sendCustomNotification(int notificationId, int layoutID, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivities(getBaseContext(), 0, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = getCustomNotification(layoutID);
        builder.setContentIntent(pendingIntent);
        getManager().notify(notificationId, builder.build());
    }

    /**
     * Always posts under id 1, the same id the progress notification uses.
     */
    public void sendNotification(String title, String content) {
        NotificationCompat.Builder builder = getNotification(title, content);
        getManager().notify(1, builder.build());
    }

    /**
     * Posts only when progress differs from the last posted value. For example, calls with 0, 5,
     * 5, 100 post only 5 and 100, because the field starts at 0.
     */
    public void sendNotificationProgress(String title, String content, int progress, PendingIntent pendingIntent) {
        if (progress == this.progress) {
            return;
        }
        NotificationCompat.Builder builder = getNotificationProgress(title, content, progress, pendingIntent);
        getManager().notify(1, builder.build());
        this.progress = progress;
    }

    /**
     * Same as the two-argument form but with a caller-chosen id, so several notifications can show
     * at once.
     */
    public void sendNotification(int notificationId, String title, String content){
        NotificationCompat.Builder builder = getNotification(title, content);
        getManager().notify(notificationId, builder.build());
    }

    public void sendCustomNotification(int notificationId, RemoteViews remoteViews, Intent intent, Boolean clearable){
        PendingIntent pendingIntent = PendingIntent.getActivities(getBaseContext(), 0, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = getCustomNotification(remoteViews);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        if (clearable) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        getManager().notify(notificationId, notification);
    }

    /**
     * Same setup as getCustomNotification(int), but takes RemoteViews the caller has already
     * filled.
     */
    public NotificationCompat.Builder getCustomNotification(RemoteViews remoteViews) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(null);
        return builder;
    }
}
