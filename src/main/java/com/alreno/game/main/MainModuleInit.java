/*
 * Startup hooks for the main module, implementing IModuleInit. onInitAhead always pre-initialises
 * statistics, initialises the WX SDK and registers a foreground/background listener. In the main
 * process it also creates the notification channel and configures the crash screen. Device id,
 * push and the full statistics config run only when the stored hasAgreePrivacy flag is true, in
 * onInitAhead and runBackground. initAfterPrivacy runs those same steps plus crash reporting
 * without checking the flag. The listener counts background switches in MMKV and uses the count to
 * show a push-permission prompt and later close it.
 */
package com.alreno.game.main;

import android.app.Application;
import android.os.Build;

import com.brimeto.base.base.IModuleInit;
import com.brimeto.base.utils.AppFrontBackHelper;
import com.brimeto.base.utils.ConfigManager;
import com.brimeto.base.utils.NotificationUtils;
import com.brimeto.base.utils.OnAppStatusChangeListener;
import com.brimeto.base.utils.helper.SensorManagerHelper;
import com.brimeto.push.JemePushManager;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.calsario.StatisticsUtils;
import com.calsario.device.DeviceUtils;
import com.tencent.bugly.Bugly;
import com.brivirix.sdk.weixin.WXSDKManger;
import com.alreno.game.common.network.ServerTimeHelper;
import com.alreno.game.main.ui.SplashActivity;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.CommonDialogUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * @类描述: 模块初始化
 */
public class MainModuleInit implements IModuleInit<Void> {

    /**
     * MMKV key holding how many times the app has gone to the background. onBack raises it, and
     * onFront prompts only when it equals 1.
     */
    private static final String KEY_IN_BACKGROUND = "inBackground";

    private int initState = 0;
    private SensorManagerHelper sensorHelper;

    public MainModuleInit() {
    }

    /**
     * Static and unconditional: it starts crash reporting, fetches the OAID, starts push and sets
     * the statistics config with the app channel. These are the steps that the instance methods
     * gate on hasAgreePrivacy.
     */
    public static void initAfterPrivacy() {
        Bugly.init(Utils.getContext(), "YOUR_BUGLY_APP_ID", false);
        DeviceUtils.getOaid();
        JemePushManager.INSTANCE.init(Utils.getContext());
        StatisticsUtils.initConfig(Utils.getContext(),
                ConfigManager.getDefault().getAppChannel());
    }

    @Override
    public boolean onInitAhead(Application application, boolean mainProcess) {
        // Runs in every process and before the privacy check. The full initConfig comes later,
        // from runBackground or initAfterPrivacy.
        StatisticsUtils.preInit(application, ConfigManager.getDefault().getAppChannel());
        if (mainProcess) {
            // 创建通知通道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from API 26 (Android 8.0), hence the version
                // check.
                NotificationUtils.createNotificationChannel();
            }
            // 时间间隔限制，避免在较短的时间内频繁重启应用程序
            CaocConfig.Builder.create()
                    .backgroundMode(1) //背景模式
                    .enabled(false) //是否启动全局异常捕获
                    .showErrorDetails(true) //是否显示错误详细信息
                    .showRestartButton(true) //是否显示重启按钮
                    .trackActivities(true) //是否跟踪Activity
                    .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                    .restartActivity(SplashActivity.class) //重启的Activity
                    .apply();
        }
        // Read with false as the default, so until the flag is stored these calls are skipped.
        if (MMKVUtils.getInstance().decodeBoolean("hasAgreePrivacy", false)) {
            DeviceUtils.getOaid();
            JemePushManager.INSTANCE.init(application);
        }

        // Runs in every process, whatever the privacy flag.
        WXSDKManger.getInstance().init("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

        // The listener object holds notificationDialog and lastPromptTime, so that state lives
        // only in this process, while the background count is persisted in MMKV.
        AppFrontBackHelper.INSTANCE.register(application, new OnAppStatusChangeListener() {
            @Override
            public void onFront() {
                //  前台
                KLog.d("App从后台切换到前台");
                // Trace: the first switch to background stores 1, so the next onFront prompts if
                // notifications are off. Tapping allow records lastPromptTime and opens the
                // settings screen, which sends the app back and raises the count to 2, so the
                // return lands in the else branches below.
                int inBackground = MMKVUtils.getInstance().decodeInt(KEY_IN_BACKGROUND, 0);
                if (inBackground == 1) {
                    if (!JemePushManager.INSTANCE.isNotificationEnable(application)) {
                        // The dialog is posted 500 ms later onto whatever activity is current at
                        // that moment, not shown inside this callback.
                        Utils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notificationDialog = CommonDialogUtils.showMessage(AppManager.getAppManager().getCurrentActivity(),
                                        "开启推送通知", "第一时间获取剧集更新动态", "允许", "关闭", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Only the confirm button sets lastPromptTime.
                                                // Closing the dialog leaves it at 0, so later
                                                // onFront calls return early.
                                                lastPromptTime = ServerTimeHelper.getTimestamp();
                                                JemePushManager.INSTANCE.gotoAppNotificationSetting(application);
                                            }
                                        }, null, false, false);
                            }
                        }, 500);
                    }
                } else if (lastPromptTime == 0) {
                    return;
                } else {
                    // 已经提示过，两分钟之内回来且通知已打开，关闭弹窗
                    if (notificationDialog != null) {
                        // Times are in milliseconds: 2 * 60 * 1000 = 120000. Returning after 90000
                        // ms with notifications enabled dismisses the dialog. If they are still
                        // off, the dialog stays until a return after 120000 ms.
                        if (ServerTimeHelper.getTimestamp() - lastPromptTime < 2 * 60 * 1000) {
                            boolean notificationEnable = JemePushManager.INSTANCE.isNotificationEnable(application);
                            if (notificationEnable) {
                                notificationDialog.dismiss();
                                notificationDialog = null;
                            }
                        } else {
                            // 超过两分钟，关闭弹窗
                            notificationDialog.dismiss();
                            notificationDialog = null;
                        }
                    }
                }
            }

            private BasePopupView notificationDialog;
            private long lastPromptTime = 0;

            @Override
            public void onBack() {
                //  后台
                ServerTimeHelper.restTimeDiffForLocalAndService();
                KLog.d("App从前台切换到后台");
                // Read then write, so each onBack adds exactly one. This class never lowers the
                // value.
                int inBackground = MMKVUtils.getInstance().decodeInt(KEY_IN_BACKGROUND, 0);
                MMKVUtils.getInstance().encode(KEY_IN_BACKGROUND, inBackground + 1);
            }
        });
        return false;
    }

    @Override
    public Void runBackground(Application application, boolean mainProcess) {
        // Without the stored privacy flag, only the preInit from onInitAhead has run on this path.
        if (MMKVUtils.getInstance().decodeBoolean("hasAgreePrivacy", false)) {
            StatisticsUtils.initConfig(application, ConfigManager.getDefault().getAppChannel());
        }
        return null;
    }

    @Override
    public void runMainAfterBackground(Application application, boolean mainProcess, Void aVoid) {
    }

    @Override
    public boolean onInitLow(Application application, boolean mainProcess) {
        return false;
    }
}
