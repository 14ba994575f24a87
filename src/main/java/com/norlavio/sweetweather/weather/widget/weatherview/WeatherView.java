/*
 * Shows a weather forecast as a horizontally scrolling strip and draws two temperature lines
 * across it. setList builds one WeatherItemView per model into a fresh LinearLayout. Every column
 * gets the same temperature range and a width of the screen width divided by columnNumber.
 * dispatchDraw then reads back where each column placed its day and night points and joins them
 * with the path built in drawLine. The line type, width and colour setters change only shared
 * paint state and invalidate. Point colours and column width are fixed into the columns when
 * setList runs, so changes to them reach existing columns only after setList is called again.
 */
package com.norlavio.sweetweather.weather.widget.weatherview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norlavio.sweetweather.weather.R;

import java.util.List;

/**
 * Horizontally scrolling row of WeatherItemView columns, one per day, with the day temperature
 * points joined by one line and the night points by another, drawn beneath the columns. Its only
 * direct child is the LinearLayout built by setList.
 */
public class WeatherView extends HorizontalScrollView {
    /**
     * Any lineType other than LINE_TYPE_CURVE is drawn as straight segments, because drawLine
     * tests only for the curve value.
     */
    public static final int LINE_TYPE_CURVE = 1;
    public static final int LINE_TYPE_STRAIGHT = 2;

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for both lines on every frame; drawLine resets it before building each
     * line.
     */
    private final Path path = new Path();
    private int lineType = LINE_TYPE_CURVE;
    // 每屏幕显示的天数
    private int columnNumber = 6;
    /**
     * The colours are kept here as well as set on the paints, because setList hands them to each
     * column as its point colours.
     */
    private int dayLineColor = 0xff78ad23;
    private int nightLineColor = 0xff23acb3;
    private List<WeatherModel> list;
    private OnWeatherItemClickListener itemClickListener;

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView itemView, int index, WeatherModel model);
    }

    public WeatherView(Context context) {
        this(context, null);
    }

    /**
     * Both paints draw strokes only, 6 wide until setLineWidth changes them, and the scroll bar is
     * hidden.
     */
    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{dayPaint, nightPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }
        dayPaint.setColor(dayLineColor);
        nightPaint.setColor(nightLineColor);
        setHorizontalScrollBarEnabled(false);
    }

    public List<WeatherModel> getList() {
        return list;
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        dayPaint.setStrokeWidth(lineWidth);
        nightPaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void setDayAndNightLineColor(int dayLineColor, int nightLineColor) {
        this.dayLineColor = dayLineColor;
        this.nightLineColor = nightLineColor;
        dayPaint.setColor(dayLineColor);
        nightPaint.setColor(nightLineColor);
        invalidate();
    }

    /**
     * The value must be above 2; columns built by later setList calls use it.
     */
    public void setColumnNumber(int columnNumber) throws Exception {
        if (columnNumber <= 2) {
            throw new Exception("ColumnNumber should lager than 2");
        }
        this.columnNumber = columnNumber;
    }

    /**
     * Rebuilds every column. All columns share the highest day and the lowest night temperature,
     * so their points sit on one vertical scale.
     */
    public void setList(List<WeatherModel> list) {
        this.list = list;
        // Old columns are removed first, so the view holds at most one child, the row that
        // dispatchDraw casts to a ViewGroup.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // An empty list still adds an empty row; drawLine then finds no columns and draws nothing.
        if (list.isEmpty()) {
            addView(row);
            return;
        }
        // max and min run over day and night values together: days of 30 and 25 with nights of 20
        // and 18 give max 30 and min 18, the range every column scales against.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (WeatherModel model : list) {
            max = Math.max(max, Math.max(model.getTempDay(), model.getTempNight()));
            min = Math.min(min, Math.min(model.getTempDay(), model.getTempNight()));
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // This is integer division: on a 1080-pixel-wide display with the default 6 columns, each
        // column is 180 wide, so six fit on screen and the rest scroll.
        int columnWidth = wm.getDefaultDisplay().getWidth() / columnNumber;
        for (int i = 0; i < list.size(); i++) {
            final WeatherModel model = list.get(i);
            // These copies exist for the click lambda, which needs effectively final values from
            // this iteration.
            final int index = i;
            final WeatherItemView child = new WeatherItemView(getContext());
            child.setViewWidth(columnWidth);
            child.setTemperatureViewWidth(columnWidth);
            child.setWeek(model.getWeek());
            child.setDate(model.getDate());
            child.setMaxTemp(max);
            child.setMinTemp(min);
            child.setDayTemp(model.getTempDay());
            child.setNightTemp(model.getTempNight());
            child.setDayImg(model.getDaySkyCon().getIcon());
            child.setDayPointColor(dayLineColor);
            child.setNightPointColor(nightLineColor);
            child.setDrawType(DrawType.BOTH);
            // Wind is optional; for a model without it, the column's wind setters are never
            // called.
            if (model.getWind() != null) {
                child.setWindDirection(model.getWind().getDirection());
                child.setWindLevel(String.valueOf(model.getWind().getSpeed()));
            }
            child.setAirLevel(model.getAirQuality().getType());
            if (i == list.size() - 1) {
                child.setLineTwoGone();
            }
            child.setOnClickListener(v -> {
                // The listener is read at click time, so a listener set after setList still
                // receives the clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(child, index, model);
                }
            });
            row.addView(child, new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(row);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before the first setList there is no row, so nothing is drawn. The lines are drawn
        // before super.dispatchDraw, so the columns paint over them.
        if (getChildCount() > 0) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            drawLine(canvas, row, true, dayPaint);
            drawLine(canvas, row, false, nightPaint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Joins one point per column, as a smoothed curve (control points a sixth of the way to the
     * neighbours) or as straight segments.
     */
    private void drawLine(Canvas canvas, ViewGroup row, boolean day, Paint paint) {
        int count = row.getChildCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            WeatherItemView item = (WeatherItemView) row.getChildAt(i);
            // Both lines read their points from the TemperatureView with id ttv_day in each
            // column, using its day getters or its night getters.
            TemperatureView temperature = item.findViewById(R.id.ttv_day);
            // Each point is the TemperatureView point plus the item's getTempX and getTempY
            // offsets and the column's and row's positions, giving coordinates in this view's
            // scrolled content, so the lines move with the columns.
            xs[i] = row.getLeft() + item.getLeft() + item.getTempX() + (day ? temperature.getxPointDay() : temperature.getxPointNight());
            ys[i] = row.getTop() + item.getTop() + item.getTempY() + (day ? temperature.getyPointDay() : temperature.getyPointNight());
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            if (lineType == LINE_TYPE_CURVE) {
                // Control points follow the neighbours on both sides, with indices clamped at the
                // ends. With x values 0, 180 and 360, the segment at i = 1 has before = 0 and next
                // = 2, so its control x values are 0 + 180/6 = 30 and 180 - 360/6 = 120.
                int before = Math.max(i - 2, 0);
                int next = Math.min(i + 1, count - 1);
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) / 6f, ys[i - 1] + (ys[i] - ys[before]) / 6f,
                        xs[i] - (xs[next] - xs[i - 1]) / 6f, ys[i] - (ys[next] - ys[i - 1]) / 6f,
                        xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        canvas.drawPath(path, paint);
    }
}
