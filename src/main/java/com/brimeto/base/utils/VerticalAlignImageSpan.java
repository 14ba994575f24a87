/*
 * Draws its drawable centered on the text line's vertical middle rather than on its baseline or
 * bottom.
 */
package com.brimeto.base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** 
 * @description: 使Drawable可以居中显示
 */

public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalAlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line's middle is y plus the average of ascent and descent; subtracting the middle of
        // the bounds centers the image. For example, y 100, ascent -30, descent 8 and bounds 0-20
        // give 79.
        int transY = (int) ((y + fm.ascent + y + fm.descent) / 2.0f
                - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas); // 绘制
        canvas.restore();
    }

}
