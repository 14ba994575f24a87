/*
 * Holds process-wide shared objects: the context stored by init and returned by getContext, plus a
 * Gson instance and a main-looper Handler that are each created on first request. The other
 * utilities here read getContext, so init must run before any of them.
 */
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * 全局的 Context、Gson 和主线程 Handler，由 BaseApplication 初始化
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Gson gson;
    private static Handler handler;

    private Utils() {
    }

    /**
     * Keeps the application context, so an activity passed here is not held.
     */
    public static void init(@NonNull Context context) {
        // Falls back to the given context itself when getApplicationContext() returns null.
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (context == null) {
            // Failing here with a clear message points to a missing init call, rather than letting
            // a null value cause a failure later inside some caller.
            throw new NullPointerException("should be initialized in application");
        }
        return context;
    }

    /**
     * Synchronized so that concurrent first calls create only one Gson; every later call returns
     * that same instance.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so work posted to this handler runs on the main thread no
            // matter which thread first asked for it.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
