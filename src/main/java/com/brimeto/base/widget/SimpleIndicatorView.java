/*
 * Draws a horizontal row of equal dots, one per page, centred across the view's width.
 * setIndicatorCount and setIndex store the state that onDraw reads, and each call asks for a
 * redraw.
 */
package com.brimeto.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Row of dots, centred in the view, one per page; the dot of the current page is opaque.
 */
public class SimpleIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int index;

    public SimpleIndicatorView(Context context) {
        this(context, null);
    }

    public SimpleIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page shows no dots.
        if (count <= 1) {
            return;
        }
        // Each dot's diameter equals the view height, and centres sit four radii apart, which
        // leaves a gap of two radii between dots. For example, a width of 200, height 10 and count
        // 3 give radius 5 and step 20. startX is then (200 - 40) / 2 = 80, so the centres fall at
        // 80, 100 and 120.
        float radius = getHeight() / 2f;
        float step = radius * 4;
        float startX = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 matches no dot, so every dot stays translucent.
            paint.setColor(i == index ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(startX + step * i, radius, radius, paint);
        }
    }
}
