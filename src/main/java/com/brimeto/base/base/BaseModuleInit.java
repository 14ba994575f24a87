/*
 * Startup hooks for the base module: the ahead phase sets up KLog and PropertyUtils, the low phase
 * initializes ARouter, and the background step initializes ARouter, centers toasts and starts
 * Bugly. Both boolean hooks return false, and the background step passes nothing on to the
 * main-thread step.
 */
package com.brimeto.base.base;

import android.app.Application;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brimeto.base.property.PropertyUtils;
import com.tencent.bugly.Bugly;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BaseModuleInit implements IModuleInit<Void> {
    @Override
    public boolean onInitAhead(Application application, boolean isMainProcess) {
        KLog.init(false);
        PropertyUtils.init();
        return false;
    }

    @Override
    public boolean onInitLow(Application application, boolean isMainProcess) {
        ARouter.init(application);
        return false;
    }

    @Override
    public Void runBackground(Application application, boolean isMainProcess) {
        ARouter.init(application);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        // Bugly starts only when the stored hasAgreePrivacy flag is true; a missing flag reads as
        // false.
        if (MMKVUtils.getInstance().decodeBoolean("hasAgreePrivacy", false)) {
            Bugly.init(application, "YOUR_BUGLY_APP_ID", false);
        }
        return null;
    }

    @Override
    public void runMainAfterBackground(Application application, boolean isMainProcess, Void aBoolean) {

    }
}
