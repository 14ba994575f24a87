package com.brimeto.base.utils;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;

import me.goldze.mvvmhabit.utils.DensityUtils;

/**
 * 绘制辅助类
 *
 */
public class DrawUtils {

    private DrawUtils() {
    }

    /**
     * 计算文本的宽高
     * @param content 文本
     * @param paint 画笔
     * @return 宽高数组
     */
    public static int[] calculateTextWidthAndHeight(String content, Paint paint) {
        int[] size = new int[2];
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Uses the font's full top-to-bottom extent, so the height is the same for every string
        // drawn with this paint. Both values are truncated to int.
        int height = (int) (fontMetrics.bottom - fontMetrics.top);
        int width = (int) paint.measureText(content);
        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * 初始化或恢复dash线段
     * @param paint 画笔
     * @param isDash 是否为dash线段
     * @param dashSize dash长度数据
     * @param <T> 画笔类型
     */
    public static <T extends Paint> void dashPathInitOrRest(T paint, boolean isDash, float... dashSize) {
        if (isDash) {
            // dashSize alternates on/off lengths and needs at least two entries. For example (10f,
            // 5f) gives 10px dashes with 5px gaps. Phase 1 starts the pattern 1px in.
            paint.setPathEffect(new DashPathEffect(dashSize, 1));
        } else {
            paint.setPathEffect(null);
        }
    }


    /**
     * 绘制箭头
     * @param canvas 画布
     * @param centerX 中心X坐标
     * @param centerY 中心Y坐标
     * @param length 箭头长度
     * @param direction 方向
     * @param paint 画笔
     */
    public static void drawArrow(Canvas canvas, int centerX, int centerY, int length, int direction, Paint paint) {
        // The caller's stroke cap is restored at the end, so the paint leaves unchanged.
        Paint.Cap cap = paint.getStrokeCap();
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Direction is in degrees, clockwise from +x. The shaft spans length, and each head stroke
        // is half of it. Length 40 gives a 40px shaft and two 20px strokes at 135° and 225° off
        // the tip.
        int width = length / 2;
        int sc1 = canvas.save();
        canvas.translate(centerX, centerY);
        int sc2 = canvas.save();
        canvas.rotate(direction);
        canvas.drawLine(-width, 0, width, 0, paint);
        canvas.translate(width, 0);
        canvas.rotate(135f);
        canvas.drawLine(0, 0, width, 0, paint);
        canvas.rotate(90f);
        canvas.drawLine(0, 0, width, 0, paint);
        canvas.restoreToCount(sc2);
        canvas.restoreToCount(sc1);
        paint.setStrokeCap(cap);
    }

    /**
     * 绘制等于
     * @param canvas 画布
     * @param centerX 中心X坐标
     * @param centerY 中心Y坐标
     * @param width 等于宽度
     * @param gap 等于间隙
     * @param paint 画笔
     */
    public static void drawEqual(Canvas canvas, int centerX, int centerY, int width, int gap, Paint paint) {
        Paint.Cap cap = paint.getStrokeCap();
        paint.setStrokeCap(Paint.Cap.ROUND);

        int width1 = width / 2;
        int sc1 = canvas.save();
        // Each bar is offset by gap/2 plus the stroke width. Gap 10 and stroke 4 put the bars at
        // y±9, so 14px of space shows between their edges.
        canvas.translate(centerX, centerY - gap / 2 - paint.getStrokeWidth());
        canvas.drawLine(-width1, 0, width1, 0, paint);
        canvas.restoreToCount(sc1);

        int sc2 = canvas.save();
        canvas.translate(centerX, centerY + gap / 2 + paint.getStrokeWidth());
        canvas.drawLine(-width1, 0, width1, 0, paint);
        canvas.restoreToCount(sc2);

        paint.setStrokeCap(cap);
    }

    /**
     * 绘制文字在矩形中心
     * @param canvas 画布
     * @param rect 矩形
     * @param text 文字
     * @param paint 文字画笔
     */
    public static void drawTextCenterForRect(Canvas canvas, Rect rect, String text, Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // top is negative and bottom positive, so this centres the font box in rect. Rect 0..100
        // with top -30 and bottom 10 gives baseline 60, a box from 30 to 70.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // Leaves the paint set to CENTER alignment after the call.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), baseline, paint);
    }

    /**
     * 绘制三角形
     * @param canvas 画布
     * @param centerX 中心x
     * @param centerY 中心y
     * @param r 半径
     * @param paint 画笔
     */
    public static void drawTriangle(Canvas canvas, int centerX, int centerY, int r, Paint paint) {
        // Right-pointing triangle shifted right by r/10. r=20 gives vertices (cx-8,cy-10),
        // (cx+12,cy) and (cx-8,cy+10).
        int tx = r / 10;
        int ty = r / 2;
        Path path = new Path();
        path.moveTo(centerX - ty + tx, centerY - ty);
        path.lineTo(centerX + ty + tx, centerY);
        path.lineTo(centerX - ty + tx, centerY + ty);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 文字画笔初始化
     * @param paint 文字画笔
     * @param defSize 文字大小
     * @param defColor 文字颜色
     */
    public static TextPaint textPaintInitOrRest(TextPaint paint, int defSize, int defColor) {
        // Callers must use the returned paint, since a new one is created for null. defSize is in
        // sp and is converted to px.
        if (paint == null) {
            paint = new TextPaint();
        }
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(defSize));
        paint.setColor(defColor);
        return paint;
    }

}
