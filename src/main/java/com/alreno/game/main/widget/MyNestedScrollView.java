/*
 * Adapts NestedScrollView so that drags that are mostly horizontal stay with the children.
 * onInterceptTouchEvent resets its accumulators on ACTION_DOWN, adds up absolute x and y movement
 * on each ACTION_MOVE, and declines to intercept while the horizontal total is larger. Otherwise
 * it defers to the superclass, and it also intercepts whenever two pointers are down.
 */
package com.alreno.game.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private int edgeSlop;

    private float downX;
    private float downY;
    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

    // Mostly horizontal drags are not intercepted, so children can handle them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture begins, so the totals from the previous gesture are cleared.
                this.totalDx = this.totalDy = 0.0F;
                this.lastX = ev.getX();
                this.lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Absolute deltas are summed across the gesture. For moves from (0,0) to (10,3) to
                // (18,9), totalDx is 18 and totalDy is 9, so the event is not intercepted.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                if (totalDx > totalDy) {
                    return false;
                }

            // When vertical travel is equal or larger, ACTION_MOVE falls through to the superclass
            // decision below.
            default:
        }
        // A two-finger event is intercepted even if the superclass would not intercept it.
        return super.onInterceptTouchEvent(ev) || ev.getPointerCount() == 2;
    }

    public MyNestedScrollView(Context context) {
        super(context);
        this.init(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.init(context);
    }
}
