/*
 * Static helpers that reach Android system services through a context, several of them using the
 * global context from Utils instead of a parameter. getPackageInfo feeds both version getters,
 * getProcessName feeds isMainProcess, and isTranslucentOrFloating gates the orientation workaround
 * in fixAndroidTransWindow.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * 应用信息、进程与窗口相关工具
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 复制文本到剪切板
     */
    public static void copy(String label, String text) {
        ClipboardManager cm = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28, where a plain cast would give 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // An empty string here, and 0 for the code below, is what the caller gets when the package
        // lookup fails.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = Utils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Name of the current process, or null when it cannot be found.
     */
    public static String getProcessName(Context context) {
        // From Android 9 the name comes straight from Application. Older versions, or an empty
        // result, fall through to scanning the running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and then, as when no entry matches the pid, the
        // result is null.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The main process carries the package name. A process whose name cannot be read counts as
     * the main one.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // For example, a process named with a suffix such as ":push" after the package name is not
        // the main one.
        return processName == null || context.getPackageName().equals(processName);
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            // Either attribute being true is enough, and a missing attribute reads as false.
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            // A TypedArray must be recycled after use, so this runs in finally even if getBoolean
            // throws.
            ta.recycle();
        }
    }

    /**
     * Android 8.0 throws "Only fullscreen opaque activities can request orientation" for a
     * translucent or floating activity with a fixed orientation; its requested orientation is
     * cleared before onCreate to avoid that.
     */
    public static void fixAndroidTransWindow(Activity activity) {
        // Only API 26 itself is touched, and 8.1 and later return here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        try {
            // mActivityInfo is a hidden framework field read by reflection. If it is missing or
            // cannot be accessed, the exception is logged and the activity is left as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            KLog.e(e);
        }
    }
}
