/*
 * Shows and hides the soft keyboard through the InputMethodManager of the given activity or
 * context. Hiding goes through the window token of the target view, and the one-argument form uses
 * the activity's focused view.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public final class SoftKeyUtils {

    private SoftKeyUtils() {
    }

    public static void hidKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view, for example when no view has focus, or a missing service makes this do
        // nothing instead of failing on getWindowToken.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of whichever view has focus; does nothing when none has.
     */
    public static void hidKeyboard(Activity activity) {
        hidKeyboard(activity, activity.getCurrentFocus());
    }

    public static void openKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is moved first because the input method opens for the focused view;
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
