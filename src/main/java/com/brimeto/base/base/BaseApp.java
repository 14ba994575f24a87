/*
 * Application class that splits module startup into three phases from ModuleLifecycleConfig: an
 * ahead phase and a low phase run synchronously in onCreate, with a work phase queued between them
 * on WorkTaskManager. Before any of that, WebView in processes other than a fixed named one gets
 * its own data directory.
 */
package com.brimeto.base.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.brimeto.base.config.ModuleLifecycleConfig;
import com.brimeto.base.thread.PriorityRunnable;
import com.brimeto.base.thread.WorkTaskManager;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.AppUtils;

public class BaseApp extends BaseApplication {

    /**
     * 非主进程的WebView使用独立的数据目录
     */
    private void initWebView() {
        // On API 28 and later the suffix is the process name, or "d" when that name is empty;
        // WebView requires it before first use in the process, hence the call before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AppUtils.getProcessName(this);
            if (!"com.zx.game".equals(processName)) {
                WebView.setDataDirectorySuffix(getString(processName, "d"));
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before other app code
        // loads classes.
        MultiDex.install(base);
    }

    /**
     * Returns fallback when value is null or empty, otherwise returns value.
     */
    public String getString(String value, String fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        return value;
    }

    @Override
    public void onCreate() {
        initWebView();
        super.onCreate();
        //是否为主进程
        final boolean isMainProcess = AppUtils.isMainProcess(this);
        ModuleLifecycleConfig.getInstance().initModuleAhead(this, isMainProcess);
        // The queued task has priority 0 and captures isMainProcess; initModuleLow is called right
        // after queuing, without waiting for the task.
        WorkTaskManager.getInstance().addWorkEventTask(new PriorityRunnable(0) {
            @Override
            public void run() {
                ModuleLifecycleConfig.getInstance().initModuleAsWork(BaseApp.this, isMainProcess);
            }
        });
        ModuleLifecycleConfig.getInstance().initModuleLow(this, isMainProcess);
    }
}
