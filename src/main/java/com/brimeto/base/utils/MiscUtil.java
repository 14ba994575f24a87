/*
 * Stateless helpers for custom views: resolving a size from a measure spec, building a format
 * pattern for a number of decimals, estimating text height, and reversing an array in place.
 */
package com.brimeto.base.utils;

import android.graphics.Paint;
import android.view.View;

public class MiscUtil {


    /**
     * 根据测量规格计算视图大小。
     *
     * EXACTLY  使用规格给定的大小
     * AT_MOST  取期望大小与规格大小中的较小值
     * 其他     使用期望大小
     *
     * @param measureSpec 测量规格
     * @param defaultSize 期望大小
     * @return 组件度量
     */
    public static int measure(int measureSpec, int defaultSize) {
        // 从spec提取模式和大小
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            defaultSize = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, specSize);
        }
        return defaultSize;
    }


    /**
     * Precision 2 gives "%.2f", so String.format with 3.14159 yields "3.14".
     */
    public static String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }


    /**
     * 获取文本的适合高度
     * @param textPaint 文本画笔
     * @return 高度
     */
    public static float measureTextHeight(Paint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this is the ascent's size minus the descent: ascent -20 and
        // descent 5 give 15.
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }


    /**
     * Swaps pairs from both ends toward the middle, changing and returning the same array. An odd
     * length's middle element stays in place, and null returns null.
     */
    public static <T> T[] reverse(T[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        for (int idx = 0; idx < length / 2; idx++) {
            T idxValue = array[idx];
            array[idx] = array[length - idx - 1];
            array[length - idx - 1] = idxValue;
        }
        return array;
    }
}
