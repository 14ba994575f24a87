/*
 * Tracks whether the app has any started activity by counting onActivityStarted and
 * onActivityStopped callbacks. It tells a single listener when the count rises from 0 to 1
 * (onFront) or falls back to 0 (onBack). register must run before any activity starts; otherwise
 * the count starts below the real number, and later stops can drive it negative.
 */
package com.brimeto.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** * 监听应用前后台切换的帮助类 */
object AppFrontBackHelper {
    /**
     * Number of activities between onStart and onStop; isFront is true whenever it is above zero.
     */
    private var activityStartCount = 0

    /**
     * 获取当前app前后台状态
     *
     * @return true(前台)
     */
    val isFront: Boolean
        get() = activityStartCount > 0

    /**
     * 注册
     * @param application  全局的Application对象
     */
    fun register(application: Application, listener: OnAppStatusChangeListener) {
        AppFrontBackHelper.listener = listener
        application.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Clears the listener and stops the callbacks, but the counter keeps its last value for any
     * later register.
     */
    fun unRegister(application: Application) {
        listener = null
        application.unregisterActivityLifecycleCallbacks(callback)
    }

    /**实例化一个Activity生命周期回调，针对每个Activity声明周期的变化进行判断，并回调前后台变化的接口
     */
    private val callback: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStopped(activity: Activity) {
                //当前activity数量-1
                activityStartCount--
                //数量为0时，则为app后台状态
                if (activityStartCount == 0) {
                    if (listener != null) {
                        listener!!.onBack()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {
                //当前activity数量+1
                activityStartCount++
                //当activity==1时，app才开始由后台进入前台
                if (activityStartCount == 1) {
                    if (listener != null) {
                        listener!!.onFront()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}
        }
    /**设置app前后台监听接口
     */
    var listener: OnAppStatusChangeListener? = null
}
