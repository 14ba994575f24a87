/*
 * Converts dp and sp values to pixels and reports the full physical screen size, all from the
 * resources and window service of the context held by Utils. Utils.init must therefore run before
 * any of these methods, because each one reads Utils.getContext().
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算，基于应用 Context 的屏幕密度
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, which casts to 28 where plain
        // truncation would give 27.
        return (int) (dp * getRealAppScale() + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity also includes the user's font-size setting, so the same sp value yields
        // more pixels when that setting is larger.
        return (int) (sp * Utils.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getRealAppScale() {
        return Utils.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Full screen size in pixels, system bars included: {width, height}.
     */
    public static int[] getWindowSize() {
        Point point = getWindowWidthHeight();
        return new int[]{point.x, point.y};
    }

    public static Point getWindowWidthHeight() {
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
