/*
 * Wraps android.util.Log behind a global switch set by init. The verbose, debug, info, warn and
 * assert calls all go through print, which drops the message when the switch is off. The three e
 * methods call Log.e directly and so log regardless of the switch. Calls without a tag use "KLog".
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * 日志工具，init(false) 关闭除错误以外的输出
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    /**
     * Starts as true, so output is on until init(false) is called; it is read on each call, so
     * changing it takes effect for all later messages.
     */
    private static boolean isShowLog = true;

    /**
     * Supplies the message only when it is logged.
     */
    public interface MsgSupplier {
        String get();
    }

    private KLog() {
    }

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void d(MsgSupplier supplier) {
        // The switch is checked before supplier.get(), so an expensive message is never built when
        // logging is off; print then checks the switch a second time.
        if (isShowLog) {
            print(Log.DEBUG, DEFAULT_TAG, supplier.get());
        }
    }

    public static void i(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    /**
     * Errors are logged even when logging is switched off.
     */
    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            // Passing the Throwable to Log.e writes its stack trace, with an empty string as the
            // message.
            Log.e(DEFAULT_TAG, "", (Throwable) msg);
        } else {
            Log.e(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(DEFAULT_TAG, msg, tr);
    }

    public static void a(String msg) {
        print(Log.ASSERT, DEFAULT_TAG, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (isShowLog) {
            // A null tag falls back to DEFAULT_TAG, and String.valueOf turns a null message into
            // the text "null", so Log.println always receives text.
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
        }
    }
}
