/*
 * Draws a background arc and a gradient-coloured progress arc, and animates changes in progress.
 * The constructor reads XML attributes, builds both paints, then calls setValue. setValue runs a
 * ValueAnimator from the current fraction to value/maxValue, and each frame stores the fraction in
 * percent, recomputes value and invalidates. onSizeChanged fixes the centre, radius and arc bounds
 * and rebuilds the SweepGradient. onDraw splits the sweep at sweepAngle * percent between the two
 * paints on a canvas rotated by startAngle.
 */
package com.norlavio.sweetweather.weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.norlavio.sweetweather.weather.R;
import com.brimeto.base.utils.MiscUtil;

import me.goldze.mvvmhabit.utils.AppUtils;

public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();

    /**
     * While true, drawArc and every animation frame write a log line.
     */
    public static final boolean DEBUG = true;

    public static final int DEFAULT_ANIM_TIME = 1000;
    public static final int DEFAULT_BG_ARC_WIDTH = 15;
    public static final int DEFAULT_ARC_WIDTH = 15;

    public static final int DEFAULT_SIZE = 150;

    /**
     * Canvas angles run clockwise from 3 o'clock, so the default rotation of 270 puts the arc's
     * start at 12 o'clock; with the 360 sweep it forms a full ring.
     */
    public static final int DEFAULT_START_ANGLE = 270;
    public static final int DEFAULT_SWEEP_ANGLE = 360;

    public static final int DEFAULT_VALUE = 50;
    public static final int DEFAULT_MAX_VALUE = 100;
    public static final int DEFAULT_PADDING = 15;

    public static final int DEFAULT_TEXT_OFFSET = 30;
    public static final int DEFAULT_TEXT_SIZE = 40;

    private Paint arcPaint;
    private Paint bgArcPaint;

    private Point center;
    private float radius;

    private RectF arcBounds;

    private boolean antiAlias;
    private float arcWidth;
    private int bgArcColor;
    private float bgArcWidth;
    private float startAngle;
    private float sweepAngle;
    private long animTime;
    private float textOffsetPercentInRadius;

    private int defaultSize;
    private float value;
    private float maxValue;
    /**
     * Between 0 and 1 while value stays at or under maxValue; every animation frame rewrites it.
     */
    private float percent;// 进度在圆弧之中的百分比
    private SweepGradient sweepGradient;
    /**
     * Used when the arcColors attribute is absent.
     */
    private int[] gradientColors = {Color.GREEN, Color.YELLOW, Color.RED};

    /**
     * Null makes SweepGradient spread the colours evenly around the circle.
     */
    private float[] gradientPositions = null;
    private ValueAnimator animator;
    private Context context;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        // sweepAngle 360 and percent 0.5 give 180 degrees of progress.
        float currentAngle = sweepAngle * percent;
        // Rotating the canvas about the centre also turns the gradient shader, so both arcs and
        // the gradient begin at startAngle.
        canvas.rotate(this.startAngle, center.x, center.y);

        if (DEBUG) {
            Log.i(TAG, "drawArc: currentAngle::" + currentAngle + " mSweepAngle::" + sweepAngle + " (mSweepAngle - currentAngle + 2)::" + (sweepAngle - currentAngle + 2));
        }

        // The background arc covers the rest of the sweep: in the example above it runs from 180
        // for another 180 degrees.
        canvas.drawArc(arcBounds,
                currentAngle,
                sweepAngle - currentAngle,
                false,
                bgArcPaint);

        // The progress arc starts 3 degrees past the rotated origin and spans currentAngle, so it
        // ends at currentAngle + 3.
        canvas.drawArc(arcBounds,
                3,
                currentAngle,
                false,
                arcPaint);
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    private void drawText(Canvas canvas) {

    }

    private float getBaselineOffsetFromY(Paint paint) {
        return MiscUtil.measureTextHeight(paint) / 2f;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Fallback edge length in pixels, handed to MiscUtil.measure in onMeasure.
        defaultSize = AppUtils.dp2Px(context, DEFAULT_SIZE);
        // Placeholder so that startAnimator's cancel() and onDetachedFromWindow's end() have an
        // instance before the first animation.
        animator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();
        // Attributes must be read first because initPaint uses antiAlias, the widths and
        // bgArcColor.
        initAttrs(attrs);
        initPaint();

        // Animates from percent 0 to the XML value's fraction; with the defaults of 50 out of 100
        // this reaches 0.5 over 1000 ms.
        setValue(value);
    }

    private void initAttrs(AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        antiAlias = array.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);

        value = array.getFloat(R.styleable.CircleProgressBar_value, DEFAULT_VALUE);
        maxValue = array.getFloat(R.styleable.CircleProgressBar_maxValue, DEFAULT_MAX_VALUE);

        // The defaults of 15 come back as raw pixels, while dimensions set in XML are converted to
        // pixels.
        arcWidth = array.getDimension(R.styleable.CircleProgressBar_arcWidth, DEFAULT_ARC_WIDTH);
        startAngle = array.getFloat(R.styleable.CircleProgressBar_startAngle, DEFAULT_START_ANGLE);
        sweepAngle = array.getFloat(R.styleable.CircleProgressBar_sweepAngle, DEFAULT_SWEEP_ANGLE);

        bgArcColor = array.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE);
        bgArcWidth = array.getDimension(R.styleable.CircleProgressBar_bgArcWidth, DEFAULT_BG_ARC_WIDTH);

        textOffsetPercentInRadius = array.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.33f);
        animTime = array.getInt(R.styleable.CircleProgressBar_animTime, DEFAULT_ANIM_TIME);

        // get the gradient colors or colorful arc
        int gradientArcColorRes = array.getResourceId(R.styleable.CircleProgressBar_arcColors, 0);
        if (DEBUG) {
            Log.i(TAG, "initAttrs: gradientArcColors::" + gradientArcColorRes);
        }
        if (gradientArcColorRes != 0) {
            try {
                int[] gradientColors = getResources().getIntArray(gradientArcColorRes);
                if (DEBUG) {
                    Log.i(TAG, "initAttrs: gradientColors.length::" + gradientColors.length);
                }

                if (gradientColors.length == 0) {
                    // if you never added the colors, exception will be throw
                    int color = getResources().getColor(gradientArcColorRes);
                    // SweepGradient rejects fewer than two colours, so a single colour is stored
                    // twice to give a solid arc.
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = color;
                    this.gradientColors[1] = color;
                } else if (gradientColors.length == 1) {
                    // if you add just only one color, we need a second same color make a gradient fix(bug)
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = gradientColors[0];
                    this.gradientColors[1] = gradientColors[0];
                } else {
                    this.gradientColors = gradientColors;
                }
            } catch (Resources.NotFoundException e) {
                // A failed lookup in either branch surfaces as a NotFoundException with this fixed
                // message.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        // Must come after every read, because the TypedArray can't be used once it is recycled.
        array.recycle();
    }

    private void initPaint() {

        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        // Round caps extend each arc end by half the stroke width.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(antiAlias);
        bgArcPaint.setColor(bgArcColor);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() stops a running animation at its final fraction.
        animator.end();

    }

    private void startAnimator(float start, float end, long animTime) {
        if (DEBUG) {
            Log.i(TAG, "startAnimator: start::" + start + " end::" + end);
        }
        // Cancelling first stops an older animation from writing percent alongside the new one.
        animator.cancel();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                // value follows the animated fraction, so percent 0.3 with maxValue 100 gives 30;
                // getValue reports these in-between values during an animation.
                value = percent * maxValue;
                if (DEBUG) {
                    Log.d(logTag(), "onAnimationUpdate: percent = " + percent + ";currentAngle = " + sweepAngle * percent + ";value = " + value);
                }
                invalidate();
            }
        });
        animator.start();
    }

    private void updateArcPaint() {
        // Centred on the point set by onSizeChanged, which is (0, 0) before the first size change;
        // rebuilt whenever the centre or the colours change.
        sweepGradient = new SweepGradient(center.x, center.y, gradientColors, gradientPositions);

        arcPaint.setShader(sweepGradient);
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public float getValue() {
        return value;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public long getAnimTime() {
        return animTime;
    }

    /**
     * Returns the stored array itself; a caller's changes to it don't rebuild the shader until
     * updateArcPaint runs again.
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw the top center text
        drawText(canvas);

        // draw the arcs
        drawArc(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MiscUtil.measure(widthMeasureSpec, defaultSize);
        int height = MiscUtil.measure(heightMeasureSpec, defaultSize);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);
        // The wider of the two strokes decides the inset, so both arcs fit.
        float maxArcWidth = Math.max(arcWidth, bgArcWidth);
        int size = w - getPaddingLeft() - getPaddingRight();
        // The cast truncates before doubling: 15.6 becomes 15, giving 30.
        int doubleArcWidth = (int) maxArcWidth * 2;
        // Takes the smaller of the padded width and height after removing both stroke margins; a
        // 400x400 view with no padding and 15 px arcs gives 370.
        int minSize = Math.min(size - doubleArcWidth, h - getPaddingTop() - getPaddingBottom() - doubleArcWidth);

        if (DEBUG) {
            Log.i(TAG, "onSizeChanged: mArcWidth::" + arcWidth
                    + "\n mBgArcWidth::" + bgArcWidth
                    + "\n maxArcWidth::" + maxArcWidth
                    + "\n minSize::" + minSize);
        }
        // Integer division truncates: 370 gives a radius of 185, and 371 also gives 185.
        radius = minSize / 2;

        center.x = w / 2;
        center.y = h / 2;

        // The bounds reach half a stroke past the radius. With the numbers above, left is 200 -
        // 185 - 7.5 = 7.5, and the stroke's outer edge lands at 0.
        arcBounds.left = center.x - radius - maxArcWidth / 2f;
        arcBounds.top = center.y - radius - maxArcWidth / 2f;
        arcBounds.right = center.x + radius + maxArcWidth / 2f;
        arcBounds.bottom = center.y + radius + maxArcWidth / 2f;

        // The shader needs the new centre, so it is rebuilt here.
        updateArcPaint();

        if (DEBUG) {
            Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")"
                    + "圆心坐标 = " + center.toString() + ";圆半径 = " + radius + ";圆的外接矩形 = " + arcBounds.toString());
        }
    }

    public void reset() {
        // Animates from the current fraction to 0 in a fixed 1000 ms, regardless of animTime.
        startAnimator(percent, 0, 1000L);
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * SweepGradient needs at least two colours; the existing positions stay in effect and, when
     * not null, must match the new colour count.
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateArcPaint();
    }

    public void setGradientColors(int[] gradientColors, float[] gradientPositions) {
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
        updateArcPaint();
    }

    public void setMaxValue(float maxValue) {
        // Changing the maximum doesn't redraw or re-animate; it takes effect on the next setValue.
        this.maxValue = maxValue;
    }

    public void setValue(float value) {
        // Values above the maximum are capped, so 150 out of 100 animates to 1.0; values below 0
        // pass through unchanged, and maxValue must be non-zero for the division.
        float endValue = value > maxValue ? maxValue : value;
        startAnimator(percent, endValue / maxValue, animTime);
    }

    /**
     * Lets the anonymous update listener read TAG.
     */
    static String logTag() {
        return TAG;
    }
}
