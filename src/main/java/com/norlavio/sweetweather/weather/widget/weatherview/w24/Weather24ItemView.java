/*
 * Wraps one inflated weather cell layout in a LinearLayout. The layout holds date text, a day
 * icon, a TemperatureView and air-level text, and the cell forwards the owning row's data to those
 * views. Each setter checks its target view for null first, so the setter does nothing if the
 * layout lacks that view. getTempX and getTempY expose the TemperatureView's position so that
 * Weather24DayView can lay its curve over the cells.
 */
package com.norlavio.sweetweather.weather.widget.weatherview.w24;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather.widget.weatherview.DrawType;
import com.norlavio.sweetweather.weather.widget.weatherview.TemperatureView;

public class Weather24ItemView extends LinearLayout{
    private TextView dateView;
    private ImageView dayImageView;
    private TemperatureView temperatureView;
    private TextView airLevelView;
    private View rootView;
    int viewWidth;
    public Weather24ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public Weather24ItemView(Context context,AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }
    public Weather24ItemView(Context context) {
        this(context,null);
    }

    private void init(Context context,AttributeSet attrs) {
        // Inflated with no parent, so layout parameters on the XML root are not applied. The lines
        // below set MATCH_PARENT width and WRAP_CONTENT height explicitly before adding the view.
        rootView = LayoutInflater.from(context).inflate(R.layout.weather_weather_item_24, null);
        this.dateView = (TextView) rootView.findViewById(R.id.tv_date);
        this.dayImageView = (ImageView) rootView.findViewById(R.id.iv_day_weather);
        this.temperatureView = (TemperatureView) rootView.findViewById(R.id.ttv_day);
        this.airLevelView= (TextView) rootView.findViewById(R.id.tv_air_level);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(rootView);
    }

    public void setLineTwoGone() {
    }

    /**
     * Position of the TemperatureView relative to its own parent, truncated to an int, or 0 if the
     * view is missing. Weather24DayView adds the cell's index times its width to turn this into
     * row coordinates.
     */
    public int getTempX() {
        if(temperatureView!=null){
            return (int) temperatureView.getX();
        }
        return 0;
    }

    /**
     * Vertical counterpart of getTempX, also truncated and 0 when the view is missing; the row
     * adds no per-cell offset to it.
     */
    public int getTempY() {
        if (temperatureView!=null){
            return (int) temperatureView.getY();
        }
        return 0;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setDate(String date) {
        if (dateView != null){
            dateView.setText(date);
        }
    }


    public void setDayImg(int imgRes) {
        if (dayImageView != null) {
            dayImageView.setImageResource(imgRes);
        }

    }

    public void setDayPointColor(int color) {
        if (temperatureView != null) {
            temperatureView.setDayPointColor(color);
        }
    }

    public void setDayTemp(int tempDay) {
        if (temperatureView != null) {
            temperatureView.setTemperatureDay(tempDay);
        }

    }

    public void setDrawType(DrawType drawType) {
        if (temperatureView != null) {
            temperatureView.setDrawType(drawType);
        }
    }

    public void setMaxTemp(int maxTemp) {
        if (temperatureView != null) {
            temperatureView.setMaxTemp(maxTemp);
        }
    }

    public void setMinTemp(int minTemp) {
        if (temperatureView != null) {
            temperatureView.setMinTemp(minTemp);
        }
    }

    public void setNightPointColor(int color) {
        if (temperatureView != null) {
            temperatureView.setNightPointColor(color);
        }
    }

    public void setNightTemp(int tempNight) {
        if (temperatureView != null) {
            temperatureView.setTemperatureNight(tempNight);
        }
    }

    /**
     * Receives screenWidth / columnNumber from Weather24DayView.setList and passes it on to the
     * TemperatureView.
     */
    public void setTemperatureViewWidth(int width) {
        if (temperatureView != null) {
            temperatureView.setVieWidth(width);
        }
    }

    public void setViewWidth(int viewWidth){
        this.viewWidth = viewWidth;
    }
}
