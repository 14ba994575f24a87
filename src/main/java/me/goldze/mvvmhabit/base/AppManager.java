package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈，由 BaseApplication 的生命周期回调维护，栈顶为最近创建的 Activity
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every activity; each one leaves the stack as it is destroyed.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void appExit() {
        finishAllActivity();
    }
}
