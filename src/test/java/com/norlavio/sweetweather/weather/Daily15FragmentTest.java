/*
 * Loads one saved city in the main activity, switches the outer pager to the 15-day tab and back,
 * and checks that tab's detail view against the days the city page loaded, first for day 0 and
 * then for a day tapped in the strip.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.sweetweather.weather._enum.SkyConEnum;
import com.norlavio.sweetweather.weather.bean.DailyBean;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.Daily15Fragment;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment;
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * W5: the 15-day tab shows the selected city's days with the first one in detail, and a day tapped
 * in the weather tab's 15-day strip becomes the one in detail.
 */
@RunWith(RobolectricTestRunner.class)
public class Daily15FragmentTest {

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(330100, "杭州", "120.17,30.25", 0));
    }

    /**
     * Reads the text of the TextView with the given id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheCitysDaysAndFollowsATappedDay() throws Exception {
        WeatherMainActivity main = Robolectric.buildActivity(WeatherMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherMainActivity.class)).setup().get();
        CityWeatherFragment page = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        List<DailyBean> days = WeatherTestSupport.await(() -> page.getWeather() == null ? null : page.getWeather().getDaily());

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The tab's fragment is found by type among the activity's fragments; if several matched,
        // the last one would be kept.
        Fragment daily = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            daily = fragment instanceof Daily15Fragment ? fragment : daily;
        }
        View root = daily.getView();
        RecyclerView list = WeatherTestSupport.find(root, RecyclerView.class);
        // The detail starts on day 0, whose skycon value maps through SkyConEnum to the shown sky
        // text.
        assertEquals((Integer) 15, WeatherTestSupport.await(() -> list.getAdapter().getItemCount() == 15 ? 15 : null));
        assertEquals(SkyConEnum.mapOf(days.get(0).getSkycon()).getDesc(), text(root, R.id.tv_sky));

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(0);
        // The strip belongs to the city page in the weather tab, which is shown again before the
        // tap.
        WeatherView strip = page.getView().findViewById(R.id.weather_view);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(3).performClick();
        // Tapping the column at index 3 must move the detail to days.get(3); the range reads
        // min~max°, so a min of 5 and a max of 12 give 5~12°, and sunrise and sunset are joined by
        // a hyphen.
        DailyBean day = days.get(3);
        String zone = day.getTemperature().getMin() + "~" + day.getTemperature().getMax() + "°";
        assertEquals(zone, WeatherTestSupport.await(() -> zone.equals(text(root, R.id.tv_temperature_zone)) ? zone : null));
        assertEquals(day.getSunrise() + "-" + day.getSunset(), text(root, R.id.tv_sunrise));
    }
}
