/*
 * Shows a horizontally scrolling row of weather cells and draws a smooth line through their
 * daytime temperature points. setList must run first. It fills the scroll view's single
 * LinearLayout child with Weather24ItemView cells that all have the same width (screen width
 * divided by columnNumber). Each cell also gets the list's lowest and highest daytime temperature.
 * onDraw then reads the point of each cell's TemperatureView, turns it into scroll-content
 * coordinates and, for the curve line type, strokes a cubic Bezier path through those points with
 * dayPaint. The paints, colors, line width and the reusable path are shared fields, created in
 * init and changed by the setters.
 */
package com.norlavio.sweetweather.weather.widget.weatherview.w24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.widget.weatherview.DrawType;
import com.norlavio.sweetweather.weather.widget.weatherview.TemperatureView;
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Weather24DayView extends HorizontalScrollView {


    private Paint dayPaint;
    private Paint nightPaint;
    public static final int LINE_TYPE_CURVE = 1;
    public static final int LINE_TYPE_STRAIGHT = 2;
    /**
     * onDraw builds and strokes its path only when this equals LINE_TYPE_CURVE; it is read on
     * every draw.
     */
    private int lineType = LINE_TYPE_CURVE;
    /**
     * Stroke width in pixels for both paints; change it through setLineWidth so the paints stay in
     * step with the field.
     */
    private float lineWidth = 6f;

    /**
     * ARGB colors for the day and night paints; setList also passes them to every cell as point
     * colors.
     */
    private int dayLineColor = 0xff78ad23;
    private int nightLineColor = 0xff23acb3;
    // 每屏幕显示的天数
    private int columnNumber = 6;
    /**
     * The list most recently passed to setList; the cells are built from it once, so later changes
     * to this list reach the screen only through another setList call.
     */
    private List<WeatherModel> list;

    private OnWeatherItemClickListener itemClickListener;
    // path 绘画线条path
    protected Path path;

    public interface OnWeatherItemClickListener {
        void onItemClick(Weather24ItemView view, int position, WeatherModel model);
    }

    public Weather24DayView(Context context) {
        this(context, null);
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public Weather24DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public Weather24DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paints and the path must exist before any setter or onDraw runs, because the color
        // and width setters write straight into the paints.
        init(context, attrs);
    }

    /**
     * Orders models by daytime temperature, ascending, so Collections.max and Collections.min
     * return the warmest and coolest entries; equal temperatures compare as 0.
     */
    private static class DayTempComparator implements Comparator<WeatherModel> {

        @Override
        public int compare(WeatherModel o1, WeatherModel o2) {
            if (o1.getTempDay() == o2.getTempDay()) {
                return 0;
            } else if (o1.getTempDay() > o2.getTempDay()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Same ordering as DayTempComparator, but by night temperature.
     */
    private static class NightTempComparator implements Comparator<WeatherModel> {
        @Override
        public int compare(WeatherModel o1, WeatherModel o2) {
            if (o1.getTempNight() == o2.getTempNight()) {
                return 0;
            } else if (o1.getTempNight() > o2.getTempNight()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns 0 for a null or empty list, so setList can work out its bounds before it looks at
     * the items; for example, day temperatures 18, 25 and 21 give 25.
     */
    private int getMaxDayTemp(List<WeatherModel> list) {
        if (list == null || list.isEmpty()) return 0;
        return Collections.max(list, new DayTempComparator()).getTempDay();
    }


    private int getMaxNightTemp(List<WeatherModel> list) {
        if (list == null || list.isEmpty()) return 0;
        return Collections.max(list, new NightTempComparator()).getTempNight();
    }

    private int getMinNightTemp(List<WeatherModel> list) {
        if (list == null || list.isEmpty()) return 0;
        return Collections.min(list, new NightTempComparator()).getTempNight();
    }

    /**
     * Lowest daytime temperature, or 0 for a null or empty list; for example, 18, 25 and 21 give
     * 18.
     */
    private int getMinDayTemp(List<WeatherModel> list) {
        if (list == null || list.isEmpty()) return 0;
        return Collections.min(list, new DayTempComparator()).getTempDay();
    }


    /**
     * Width of the whole default display in pixels, not of this view; with 6 columns on a
     * 1080-pixel screen, each cell is 180 pixels wide.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Both paints use stroke style, so the path is drawn as an anti-aliased line and never filled.
     */
    private void init(Context context, AttributeSet attrs) {

        dayPaint = new Paint();
        dayPaint.setColor(dayLineColor);
        dayPaint.setAntiAlias(true);
        dayPaint.setStrokeWidth(lineWidth);
        dayPaint.setStyle(Paint.Style.STROKE);

        nightPaint = new Paint();
        nightPaint.setColor(nightLineColor);
        nightPaint.setAntiAlias(true);
        nightPaint.setStrokeWidth(lineWidth);
        nightPaint.setStyle(Paint.Style.STROKE);

        path = new Path();
    }


    public int getLineType() {
        return lineType;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public List<WeatherModel> getList() {
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The only child, if there is one, is the LinearLayout added by setList, and its children
        // are Weather24ItemView cells; the casts below rely on setList being the only place
        // children are added.
        if (getChildCount() > 0) {

            ViewGroup viewGroup = (ViewGroup) getChildAt(0);
            if (viewGroup.getChildCount() > 0) {


                Weather24ItemView firstChild = (Weather24ItemView) viewGroup.getChildAt(0);
                int startDayPointX = firstChild.getTempX();
                int startDayPointY = firstChild.getTempY();

                TemperatureView child = firstChild.findViewById(R.id.ttv_day);
                child.setRadius(10);
                Log.e("getxPointDay", child.getxPointDay() + "");
                // The point's position is the TemperatureView's offset inside its cell plus the
                // point's own offset inside the TemperatureView.
                startDayPointX += child.getxPointDay();
                startDayPointY += child.getyPointDay();
                // The path is a shared field, so it is reset on every draw to stop segments from
                // earlier frames from piling up.
                path.reset();
                path.moveTo(startDayPointX, startDayPointY);


                if (lineType == LINE_TYPE_CURVE) {
                    int itemCount = viewGroup.getChildCount();

                    // A sliding window of points, where lastDay is point i-2, firstDay is point
                    // i-1, currentDay is point i and nextDay is point i+1. NaN means not yet set.
                    // The NaN checks fill these only on the first pass (i = 0), where the previous
                    // points fall back to the current one. After that, the shift at the end of
                    // each pass keeps them filled.
                    float currentDayPointX = Float.NaN;
                    float currentDayPointY = Float.NaN;
                    float currentNightPointX = Float.NaN;
                    float firstDayPointX = Float.NaN;
                    float firstDayPointY = Float.NaN;
                    float firstNightPointX = Float.NaN;
                    float lastDayPointX = Float.NaN;
                    float lastDayPointY = Float.NaN;
                    float lastNightPointX = Float.NaN;
                    for (int i = 0; i < itemCount; i++) {
                        if (Float.isNaN(currentDayPointX)) {
                            Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(i);
                            // The x value is in scroll-content coordinates: the offset inside the
                            // cell plus i cell widths. This holds only because setList gives every
                            // cell the same width.
                            int tempViewX = viewGroupChildAt.getTempX() + i * viewGroupChildAt.getWidth();
                            int tempViewY = viewGroupChildAt.getTempY();
                            TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                            temperatureView.setRadius(10);
                            currentDayPointX = tempViewX + temperatureView.getxPointDay();
                            currentDayPointY = tempViewY + temperatureView.getyPointDay();
                        }
                        // previous point
                        if (Float.isNaN(firstDayPointX)) {
                            if (i > 0) {
                                Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.max(i - 1, 0));
                                int tempViewX = viewGroupChildAt.getTempX() + (i - 1) * viewGroupChildAt.getWidth();
                                int tempViewY = viewGroupChildAt.getTempY();
                                TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                                temperatureView.setRadius(10);
                                firstDayPointX = tempViewX + temperatureView.getxPointDay();
                                firstDayPointY = tempViewY + temperatureView.getyPointDay();
                            } else {
                                firstDayPointX = currentDayPointX;
                                firstDayPointY = currentDayPointY;
                            }
                        }

                        // point before the previous one
                        if (Float.isNaN(lastDayPointX)) {
                            if (i > 1) {
                                Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.max(i - 2, 0));
                                int tempViewX = viewGroupChildAt.getTempX() + (i - 2) * viewGroupChildAt.getWidth();
                                int tempViewY = viewGroupChildAt.getTempY();
                                TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                                temperatureView.setRadius(10);
                                lastDayPointX = tempViewX + temperatureView.getxPointDay();
                                lastDayPointY = tempViewY + temperatureView.getyPointDay();
                            } else {
                                lastDayPointY = firstDayPointY;
                                lastDayPointX = firstDayPointX;
                            }
                        }


                        float nextDayPointX, nextDayPointY;
                        // The last point has no next point, so it uses itself. This makes its
                        // ending tangent depend only on the previous point.
                        if (i < itemCount - 1) {
                            Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.min(viewGroup.getChildCount() - 1, i + 1));

                            int tempViewX = viewGroupChildAt.getTempX() + (i + 1) * viewGroupChildAt.getWidth();
                            int tempViewY = viewGroupChildAt.getTempY();
                            TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                            temperatureView.setRadius(10);
                            nextDayPointX = tempViewX + temperatureView.getxPointDay();
                            nextDayPointY = tempViewY + temperatureView.getyPointDay();

                        } else {
                            nextDayPointX = currentDayPointX;
                            nextDayPointY = currentDayPointY;
                        }

                        if (Float.isNaN(currentNightPointX)) {
                            Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(i);
                            int tempViewX = viewGroupChildAt.getTempX() + i * viewGroupChildAt.getWidth();
                            TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                            temperatureView.setRadius(10);
                            currentNightPointX = tempViewX + temperatureView.getxPointNight();
                        }

                        if (Float.isNaN(firstNightPointX)) {
                            if (i > 0) {
                                Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.max(i - 1, 0));
                                int tempViewX = viewGroupChildAt.getTempX() + (i - 1) * viewGroupChildAt.getWidth();
                                TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                                temperatureView.setRadius(10);
                                firstNightPointX = tempViewX + temperatureView.getxPointNight();
                            } else {
                                firstNightPointX = currentNightPointX;
                            }
                        }

                        if (Float.isNaN(lastNightPointX) && i > 1) {
                            Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.max(i - 2, 0));
                            TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                            temperatureView.setRadius(10);
                        }

                        float nextNightPointX;
                        if (i < itemCount - 1) {
                            Weather24ItemView viewGroupChildAt = (Weather24ItemView) viewGroup.getChildAt(Math.min(viewGroup.getChildCount() - 1, i + 1));
                            int tempViewX = viewGroupChildAt.getTempX() + (i + 1) * viewGroupChildAt.getWidth();
                            TemperatureView temperatureView = viewGroupChildAt.findViewById(R.id.ttv_day);
                            temperatureView.setRadius(10);
                            nextNightPointX = tempViewX + temperatureView.getxPointNight();
                        } else {
                            nextNightPointX = currentNightPointX;
                        }

                        // Point 0 only places the pen. Every later pass adds one cubic segment,
                        // from point i-1 to point i.
                        if (i == 0) {
                            path.moveTo(currentDayPointX, currentDayPointY);
                        } else {
                            // Catmull-Rom style control points: the first leaves point i-1 along
                            // the direction from i-2 to i, and the second arrives at point i along
                            // the direction from i-1 to i+1, each scaled by 0.16. For example,
                            // with points (0,50), (100,30) and (200,70), at i = 1 both i-2 and i-1
                            // are (0,50). That gives control points (16, 46.8) and (68, 26.8).
                            path.cubicTo(
                                    firstDayPointX + 0.16f * (currentDayPointX - lastDayPointX)
                                    , firstDayPointY + 0.16f * (currentDayPointY - lastDayPointY)
                                    , currentDayPointX - 0.16f * (nextDayPointX - firstDayPointX)
                                    , currentDayPointY - 0.16f * (nextDayPointY - firstDayPointY)
                                    , currentDayPointX
                                    , currentDayPointY);

                        }

                        // Moves the window forward one step: i-1 becomes i-2, i becomes i-1, and
                        // i+1 becomes i. The NaN checks are then skipped on the next pass, and
                        // only the next point is read fresh.
                        float tmpDayNextX = currentDayPointX;
                        currentDayPointX = nextDayPointX;
                        lastDayPointX = firstDayPointX;
                        firstDayPointX = tmpDayNextX;

                        float tmpDayNextY = currentDayPointY;
                        currentDayPointY = nextDayPointY;
                        lastDayPointY = firstDayPointY;
                        firstDayPointY = tmpDayNextY;

                        float tmpNightNextX = currentNightPointX;
                        currentNightPointX = nextNightPointX;
                        lastNightPointX = firstNightPointX;
                        firstNightPointX = tmpNightNextX;
                    }
                    // The day line is stroked once, after every segment has been added.
                    canvas.drawPath(path, dayPaint);

                }

            }

        }

    }


    /**
     * Rejects values of 2 or less with a checked Exception. The new count changes cell widths only
     * the next time setList runs.
     */
    public void setColumnNumber(int columnNumber) throws Exception {
        if (columnNumber <= 2) {
            throw new Exception("ColumnNumber should lager than 2");
        }
        this.columnNumber = columnNumber;
    }

    public void setDayAndNightLineColor(int dayLineColor, int nightLineColor) {
        setDayLineColor(dayLineColor);
        setNightLineColor(nightLineColor);

    }

    /**
     * Recolors the line on the next draw, but cells that setList already built keep the point
     * color they were given. Set colors before setList if the points and the line should match.
     */
    public void setDayLineColor(int dayLineColor) {
        this.dayLineColor = dayLineColor;
        dayPaint.setColor(dayLineColor);
    }


    /**
     * No redraw is requested here, so a new type shows only when the view next draws.
     */
    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        dayPaint.setStrokeWidth(lineWidth);
        nightPaint.setStrokeWidth(lineWidth);

    }

    /**
     * Needs a non-null list, because the loop calls list.size(). An empty list leaves an empty
     * row, and onDraw then draws nothing.
     */
    public void setList(List<WeatherModel> list) {
        this.list = list;


        // The screen width and the temperature bounds are computed once, so every cell shares the
        // same column width and the same scale.
        int screenWidth = getScreenWidth();
        int maxDayTemp = getMaxDayTemp(list);
        int minDayTemp = getMinDayTemp(list);


        // A HorizontalScrollView accepts only one direct child, so the old row must be removed
        // before the new one is added.
        removeAllViews();

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        for (int i = 0; i < list.size(); i++) {
            WeatherModel item = list.get(i);

            Weather24ItemView child = new Weather24ItemView(getContext());
            if (i == list.size() - 1) {
                child.setLineTwoGone();
            }
            // Integer division: on a 1080-pixel screen with 7 columns, each cell is 154 pixels and
            // 2 pixels are left over. The same value is used for the cell's layout width below.
            child.setTemperatureViewWidth(screenWidth / columnNumber);
            child.setMaxTemp(maxDayTemp);
            child.setMinTemp(minDayTemp);

            child.setDate(item.getDate());
            child.setDayTemp(item.getTempDay());
            child.setDayImg(item.getDaySkyCon().getIcon());
            child.setDayPointColor(dayLineColor);
            child.setNightPointColor(nightLineColor);
            child.setDrawType(DrawType.DAY);
            child.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / columnNumber, ViewGroup.LayoutParams.WRAP_CONTENT));

            linearLayout.addView(child);
        }

        // The drawing in onDraw depends on this row being the first, and only, child.
        addView(linearLayout);
    }

    public void setNightLineColor(int nightLineColor) {
        this.nightLineColor = nightLineColor;
        nightPaint.setColor(nightLineColor);
    }
}
