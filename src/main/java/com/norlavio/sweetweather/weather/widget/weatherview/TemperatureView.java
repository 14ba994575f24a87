package com.norlavio.sweetweather.weather.widget.weatherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The temperature part of one forecast column: a dot for the day temperature (and, with
 * DrawType.BOTH, one for the night temperature) placed on a vertical scale from maxTemp at the top
 * to minTemp at the bottom, each labelled with its value. The parent view joins the dots of all
 * columns into lines, reading their positions through the point getters.
 */
public class TemperatureView extends View {
    private static final float TEXT_SIZE_SP = 12f;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dayPointColor = 0xff78ad23;
    private int nightPointColor = 0xff23acb3;
    private int temperatureDay;
    private int temperatureNight;
    private int maxTemp;
    private int minTemp;
    private int viewWidth;
    private int radius = 8;
    private DrawType drawType = DrawType.DAY;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Room kept above the highest and below the lowest dot for the labels.
     */
    private float labelSpace() {
        return textPaint.getTextSize() + radius * 2;
    }

    /**
     * y of a temperature on the max..min scale; with max equal to min every dot sits in the middle.
     */
    private int yOf(int temperature) {
        float top = labelSpace();
        float usable = Math.max(0, getHeight() - 2 * top);
        if (maxTemp == minTemp) {
            return (int) (top + usable / 2);
        }
        return (int) (top + usable * (maxTemp - temperature) / (float) (maxTemp - minTemp));
    }

    private int xCenter() {
        return (getWidth() > 0 ? getWidth() : viewWidth) / 2;
    }

    public int getxPointDay() {
        return xCenter();
    }

    public int getyPointDay() {
        return yOf(temperatureDay);
    }

    public int getxPointNight() {
        return xCenter();
    }

    public int getyPointNight() {
        return yOf(temperatureNight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textOffset = radius + textPaint.getTextSize() / 2;
        pointPaint.setColor(dayPointColor);
        canvas.drawCircle(getxPointDay(), getyPointDay(), radius, pointPaint);
        canvas.drawText(temperatureDay + "°", getxPointDay(), getyPointDay() - textOffset, textPaint);
        if (drawType == DrawType.BOTH) {
            pointPaint.setColor(nightPointColor);
            canvas.drawCircle(getxPointNight(), getyPointNight(), radius, pointPaint);
            canvas.drawText(temperatureNight + "°", getxPointNight(), getyPointNight() + textOffset + textPaint.getTextSize() / 2, textPaint);
        }
    }

    public void setDayPointColor(int dayPointColor) {
        this.dayPointColor = dayPointColor;
        invalidate();
    }

    public void setNightPointColor(int nightPointColor) {
        this.nightPointColor = nightPointColor;
        invalidate();
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
        invalidate();
    }

    public void setTemperatureNight(int temperatureNight) {
        this.temperatureNight = temperatureNight;
        invalidate();
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        invalidate();
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        invalidate();
    }

    public void setDrawType(DrawType drawType) {
        this.drawType = drawType;
        invalidate();
    }

    /**
     * Width of the column the dots are centred in, used until the view has been laid out.
     */
    public void setVieWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        invalidate();
    }

    /**
     * Dot radius in px. It takes effect on the next draw and requests none itself, because parents
     * set it while drawing.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
