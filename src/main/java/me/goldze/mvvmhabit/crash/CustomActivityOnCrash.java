package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Intent;

/**
 * 持有崩溃处理配置，并负责重启应用
 */
public final class CustomActivityOnCrash {

    private static CaocConfig config = new CaocConfig();

    private CustomActivityOnCrash() {
    }

    public static CaocConfig getConfig() {
        return config;
    }

    static void setConfig(CaocConfig config) {
        CustomActivityOnCrash.config = config;
    }

    /**
     * Starts the configured restart activity (the launcher activity when none is set) in a fresh
     * task and finishes the given one.
     */
    public static void restartApplication(Activity activity, CaocConfig config) {
        Intent intent;
        if (config.getRestartActivityClass() != null) {
            intent = new Intent(activity, config.getRestartActivityClass());
        } else {
            intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
