/*
 * Shows toasts from any thread. The showShort and showLong overloads resolve string resources
 * through the context from Utils and pass the text to show. show re-posts itself to the
 * main-thread handler from Utils when called on another thread, then applies any placement stored
 * by setGravity. The gravity and offsets are static, so one setGravity call affects every later
 * toast in the process.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具，可在任意线程调用
 */
public final class ToastUtils {

    /**
     * -1 means no custom placement, so the toast keeps the system default position; any other
     * value is applied together with the two offsets.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    /**
     * Applies to every toast shown afterwards.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * Empty text shows nothing. Calls off the main thread are posted to it.
     */
    private static void show(final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The re-posted call runs the whole of show again on the main thread, where the looper
            // check passes and the toast is built.
            Utils.getHandler().post(() -> show(text, duration));
            return;
        }
        Toast toast = Toast.makeText(Utils.getContext(), text, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
