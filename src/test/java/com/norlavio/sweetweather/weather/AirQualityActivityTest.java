/*
 * Opens the weather shell with one saved city, waits for that city's page to load, then follows
 * the air tag to the air-quality screen and compares what it shows with the same loaded days.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.sweetweather.weather._enum.AirQualityEnum;
import com.norlavio.sweetweather.weather.bean.DailyBean;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.AirQualityActivity;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * W3/W4: the air-quality tag of a loaded city page opens the air-quality screen with that city's
 * days; it shows the first day's AQI and level, and a tapped day becomes the one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        // The city is saved before the activity is built, so it exists when the home pages are
        // created and is the page at index 0.
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(610100, "西安", "108.94,34.34", 0));
    }

    @Test
    public void theAirTagOpensTheDaysAndATappedDayIsShown() throws Exception {
        WeatherMainActivity main = Robolectric.buildActivity(WeatherMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherMainActivity.class)).setup().get();
        CityWeatherFragment page = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        // The supplier returns null until the weather and its daily list are present, so the wait
        // holds until the page has loaded, and the later checks compare against the data the page
        // received.
        List<DailyBean> days = WeatherTestSupport.await(() -> page.getWeather() == null ? null : page.getWeather().getDaily());

        page.getView().findViewById(R.id.stv_air_quality).performClick();
        // Robolectric records started activities instead of launching them, so the click's intent
        // is read from the shadow application and then built by hand.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AirQualityActivity.class.getName(), started.getComponent().getClassName());
        AirQualityActivity air = Robolectric.buildActivity(AirQualityActivity.class, started).setup().get();
        TextView aqi = air.findViewById(R.id.tv_air_quality);
        TextView level = air.findViewById(R.id.tv_air_level_status);
        // The screen opens on day 0: the AQI is shown as plain digits, and the level text comes
        // from mapping that day's air-quality value through AirQualityEnum.
        assertEquals(String.valueOf(days.get(0).getAqi()), aqi.getText().toString());
        assertEquals(AirQualityEnum.mapOf(days.get(0).getAirQuality()).getDesc(), level.getText().toString());

        // The daily card's first child is taken as the list, which must hold all 15 days as items.
        RecyclerView list = (RecyclerView) ((ViewGroup) air.findViewById(R.id.cv_daily)).getChildAt(0);
        assertEquals(15, list.getAdapter().getItemCount());
        // Tapping the child at index 2 must switch the shown AQI and level tip to days.get(2).
        list.getChildAt(2).performClick();
        assertEquals(String.valueOf(days.get(2).getAqi()), aqi.getText().toString());
        assertEquals(days.get(2).getAirTips(), ((TextView) air.findViewById(R.id.tv_air_level_tip)).getText().toString());
    }
}
