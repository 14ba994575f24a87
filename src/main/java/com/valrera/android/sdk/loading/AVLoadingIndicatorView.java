/*
 * Draws three dots and enlarges one at a time while an endless animator moves a phase from 0 to 3.
 * smoothToShow fades the view in and starts the animator. smoothToHide fades it out and only then
 * stops the animator and removes the view from layout.
 */
package com.valrera.android.sdk.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: three dots pulsing one after another, faded in and out.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each 900 ms cycle gives each dot a 300 ms turn: phase 0 to 1 enlarges the first dot, 1 to 2
     * the second and 2 to 3 the third.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 3f);
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(200).start();
        animator.start();
    }

    public void smoothToHide() {
        animate().alpha(0f).setDuration(100).withEndAction(() -> {
            animator.cancel();
            setVisibility(GONE);
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator, so it no longer invalidates a view that has left the
        // window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // Example: a view 90 wide and 30 high gives a step of 30, dot centres at 15, 45 and 75,
        // and a radius of 7.5 for the active dot and 4.5 for the others.
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < 3; i++) {
            float scale = (int) phase == i ? 1f : 0.6f;
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius * scale, paint);
        }
    }
}
