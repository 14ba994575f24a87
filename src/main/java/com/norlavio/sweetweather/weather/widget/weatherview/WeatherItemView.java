/*
 * A LinearLayout holding one inflated forecast item: weekday, date, a temperature view, a weather
 * icon, wind direction and level, an air-quality badge and a divider. init inflates the layout and
 * caches each child. The public setters push values into those children, and most of them skip any
 * child the layout doesn't contain. Temperature data is not drawn here but forwarded to the
 * TemperatureView child. viewWidth is only stored and returned and is never applied to layout.
 */
package com.norlavio.sweetweather.weather.widget.weatherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.sweetweather.weather.R;
import com.norlavio.sweetweather.weather._enum.AirQualityEnum;
import com.coorchice.library.SuperTextView;

public class WeatherItemView extends LinearLayout {

    private View itemView;
    int viewWidth; //控件宽度
    private TextView weekView;
    private TextView dateView;
    private TemperatureView temperatureView;

    private ImageView dayImageView;
    private TextView windDirectionView;
    private TextView windLevelView;
    private TextView airView;
    private SuperTextView airLevelBgView;
    private View lineView;

    /**
     * All constructors end in the two-argument one, which runs init once.
     */
    public WeatherItemView(Context context) {
        this(context, null);
    }

    public WeatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    /**
     * defStyleAttr is discarded.
     */
    public WeatherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null root drops the layout root's own layout parameters, so they are
        // set explicitly below.
        itemView = LayoutInflater.from(context).inflate(R.layout.weather_weather_item, null);
        // findViewById returns null for an id that is missing from the layout, and the null checks
        // in the setters cover that case.
        weekView = itemView.findViewById(R.id.tv_week);
        dateView = itemView.findViewById(R.id.tv_date);
        temperatureView = itemView.findViewById(R.id.ttv_day);
        windDirectionView = itemView.findViewById(R.id.tv_wind_wind_direction);
        windLevelView = itemView.findViewById(R.id.tv_wind_level);
        dayImageView = itemView.findViewById(R.id.iv_day_weather);
        airView = itemView.findViewById(R.id.air_tv);
        airLevelBgView = itemView.findViewById(R.id.air_level_bg);
        lineView = itemView.findViewById(R.id.v_line);
        // 自适应宽度，此处非布局的宽度
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        addView(itemView);
    }

    /**
     * 获取温度控件的位置
     */
    public int getTempX() {
        // getX is measured relative to the temperature view's parent inside the inflated layout
        // and reflects the last layout pass.
        if (temperatureView != null) {
            return (int) temperatureView.getX();
        } else {
            return 0;
        }
    }

    public int getTempY() {
        if (temperatureView != null) {
            return (int) temperatureView.getY();
        } else {
            return 0;
        }
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Level 0 hides both air views. A later non-zero level shows them again and updates the text
     * and colour.
     */
    public void setAirLevel(int level) {
        if (level != 0) {
            AirQualityEnum aqi = AirQualityEnum.mapOf(level);
            // The badge colour and label both come from AirQualityEnum for the given level.
            airLevelBgView.setSolid(aqi.getColor());
            airView.setText(aqi.getDesc());
            airView.setVisibility(VISIBLE);
            airLevelBgView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the views' space in the layout.
            airView.setVisibility(INVISIBLE);
            airLevelBgView.setVisibility(INVISIBLE);
        }
    }

    public void setDate(String date) {
        if (dateView != null) {
            dateView.setText(date);
        }
    }

    public void setDayImg(int resourceId) {
        if (dayImageView != null) {
            dayImageView.setImageResource(resourceId);
        }
    }

    /**
     * This setter and the other temperature setters forward to TemperatureView and do nothing if
     * it was not found.
     */
    public void setDayPointColor(int dayPointColor) {
        if (temperatureView != null) {
            temperatureView.setDayPointColor(dayPointColor);
        }
    }

    public void setDayTemp(int dayTemp) {
        if (temperatureView != null) {
            temperatureView.setTemperatureDay(dayTemp);
        }
    }

    public void setDrawType(DrawType drawType) {
        if (temperatureView != null) {
            temperatureView.setDrawType(drawType);
        }
    }

    public void setLineTwoGone() {
        if (lineView != null) {
            // Hides the divider with INVISIBLE, so it still takes up its space.
            lineView.setVisibility(INVISIBLE);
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

    public void setNightPointColor(int nightPointColor) {
        if (temperatureView != null) {
            temperatureView.setNightPointColor(nightPointColor);
        }
    }

    public void setNightTemp(int nightTemp) {
        if (temperatureView != null) {
            temperatureView.setTemperatureNight(nightTemp);
        }
    }

    public void setTemperatureViewWidth(int width) {
        if (temperatureView != null) {
            temperatureView.setVieWidth(width);
        }
    }

    /**
     * Only stored; nothing in this class reads it apart from getViewWidth.
     */
    public void setViewWidth(int vieWidth) {
        this.viewWidth = vieWidth;
    }

    public void setWeek(String week) {
        if (weekView != null) {
            weekView.setText(week);
        }
    }

    public void setWindDirection(String windDirection) {
        if (windDirectionView != null) {
            windDirectionView.setText(windDirection);
        }
    }

    public void setWindLevel(String windLevel) {
        if (windLevelView != null) {
            // Appends the 级 unit; a null level shows as "null级" through string concatenation.
            windLevelView.setText(windLevel + "级");
        }
    }

}
