/*
 * Singleton that creates every class named in ModuleLifecycleReflexs.moduleInitClasses by
 * reflection and drives each instance through three initialization phases. initModuleAhead must
 * run first, because it fills the map that the other two phases iterate. A name whose class cannot
 * be found or instantiated is printed and skipped. initModuleAsWork runs each module's
 * runBackground on the calling thread and posts runMainAfterBackground with that result through
 * Utils.getHandler(). initModuleLow then calls onInitLow on each module.
 */
package com.brimeto.base.config;

import android.app.Application;

import androidx.annotation.Nullable;

import com.brimeto.base.base.IModuleInit;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 子模块初始化配置
 **/
public class ModuleLifecycleConfig {

    /**
     * Keyed by class name. As a HashMap, it iterates in the later phases in an order that need not
     * match the array order.
     */
    private Map<String, IModuleInit> modules = new HashMap<>();

    public static ModuleLifecycleConfig getInstance() {
        return ModuleLifecycleConfig.SingletonHolder.instance;
    }

    /**
     * 预先初始化module，并按类名记录实例
     */
    public void initModuleAhead(@Nullable Application application, boolean isDebug){
        for (String moduleName : ModuleLifecycleReflexs.moduleInitClasses) {
            try {
                Class<?> clazz = Class.forName(moduleName);
                // Each listed class needs an accessible no-argument constructor, or
                // InstantiationException or IllegalAccessException skips it.
                IModuleInit initImp = (IModuleInit) clazz.newInstance();
                initImp.onInitAhead(application, isDebug);
                modules.put(moduleName, initImp);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行各module的后台初始化，并把结果交给主线程Handler处理
     */
    public void initModuleAsWork(@Nullable Application application, boolean isDebug) {
        for (Map.Entry<String, IModuleInit> entry : modules.entrySet()) {
            IModuleInit initImp = entry.getValue();
            // Runs synchronously on whichever thread called initModuleAsWork. Its return value is
            // handed unchanged to the posted step.
            Object object = initImp.runBackground(application, isDebug);
            Utils.getHandler().post(() -> initImp.runMainAfterBackground(application, isDebug, object));
        }
    }

    /**
     * 低优先级初始化
     */
    public void initModuleLow(@Nullable Application application, boolean isDebug) {
        for (Map.Entry<String, IModuleInit> entry : modules.entrySet()) {
            IModuleInit initImp = entry.getValue();
            initImp.onInitLow(application, isDebug);
        }
    }

    private ModuleLifecycleConfig() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance lazily under the JVM's class-initialization locking.
     */
    private static class SingletonHolder {
        public static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

}
