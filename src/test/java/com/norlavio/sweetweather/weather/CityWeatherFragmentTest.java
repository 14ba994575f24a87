/*
 * Starts the main weather activity under Robolectric with different saved cities, permissions and
 * device positions, then reads the home tab's city pages, the saved-city table and the weather
 * cache to check what each start-up path produced. Pages come from WeatherTestSupport.page and
 * their weather from getWeather, with waits wherever the value appears only after loading.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreno.game.common.share.ShareDialog;

import com.norlavio.sweetweather.weather.bean.WeatherDetailResponse;
import com.norlavio.sweetweather.weather.db.LocalCityEntity;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.HomeWeatherFragment;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.AddCityActivity;
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment;
import com.norlavio.sweetweather.weather.ui.dialog.LocationPermissionDialog;
import com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM;
import com.norlavio.sweetweather.weather.widget.weatherview.WeatherView;
import com.norlavio.sweetweather.weather.widget.weatherview.w24.Weather24DayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import stubs.server.LocalServer;

/**
 * W2/W3: the home tab has one page per saved city; a city page loads its weather from the local
 * server (getweather), fills the 24-hour and 15-day views and keeps a cached copy; the located page
 * resolves its city (current) and stores it as adCode 0.
 */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherFragmentTest {
    /**
     * Robolectric's application, used to build intents and, through its shadow, to grant
     * permissions and read started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        // The cached entry under 310100 is removed so the caching check in the first test cannot
        // pass on data left from an earlier test.
        MMKVUtils.getInstance(CityWeatherVM.CACHE_NAME).removeKey("310100");
    }

    /**
     * Builds and starts the main activity with a plain intent that carries no extras.
     */
    private WeatherMainActivity open() {
        return Robolectric.buildActivity(WeatherMainActivity.class, new Intent(app, WeatherMainActivity.class)).setup().get();
    }

    @Test
    public void aSavedCityPageLoadsItsWeatherAndCachesIt() throws Exception {
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 0));
        // Two saved cities must give the home pager two pages.
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(440100, "广州", "113.26,23.13", 1));
        WeatherMainActivity main = open();
        HomeWeatherFragment home = (HomeWeatherFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.vp)).getAdapter().getCount());

        CityWeatherFragment shanghai = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        // The page's weather holds the 15 days the local server returned.
        WeatherDetailResponse weather = WeatherTestSupport.await(shanghai::getWeather);
        assertNotNull(weather);
        assertEquals("上海市黄浦区", weather.getCityName());
        assertEquals(15, weather.getDaily().size());
        // The cache is keyed by the adCode as text, and its stored string must contain the
        // resolved city name.
        assertTrue(MMKVUtils.getInstance(CityWeatherVM.CACHE_NAME).decodeString("310100").contains("上海市黄浦区"));
        // Both views keep their items in their first child: 15 day columns and 24 hour columns.
        WeatherView days = shanghai.getView().findViewById(R.id.weather_view);
        assertEquals(15, ((ViewGroup) days.getChildAt(0)).getChildCount());
        Weather24DayView hours = shanghai.getView().findViewById(R.id.wv_future_24_hours);
        assertEquals(24, ((ViewGroup) hours.getChildAt(0)).getChildCount());
    }

    @Test
    public void theLocatedPageResolvesItsCityAndStoresIt() throws Exception {
        // Both location permissions and a device position are set before the activity starts, so
        // the located page has a fix to resolve.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherTestSupport.deviceAt(114.05, 22.55);
        WeatherMainActivity main = open();
        CityWeatherFragment located = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        // The located page uses city code 0 instead of a real adCode, and the resolved city is
        // saved under that same key.
        assertEquals(0L, located.getCityCode());
        LocalCityEntity stored = WeatherTestSupport.await(() -> WeatherDB.instance().localCityDao().queryOnce(0));
        assertEquals("深圳", stored.getName());
        assertEquals("深圳市福田区", stored.getFullName());
        // The stored coordinate is the device's longitude and latitude from deviceAt joined by a
        // comma.
        assertEquals("114.05,22.55", stored.getCoordinate());
        assertEquals("深圳市福田区", WeatherTestSupport.await(located::getWeather).getCityName());
    }

    @Test
    public void theWellnessTipRotatesAndShareOffersWeChat() throws Exception {
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 0));
        WeatherMainActivity main = open();
        CityWeatherFragment shanghai = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        WeatherTestSupport.await(shanghai::getWeather);
        TextSwitcher tip = shanghai.getView().findViewById(R.id.ts_tip);
        // The switcher's current view stays empty until a tip is set, so the supplier returns null
        // until text appears.
        String title = WeatherTestSupport.await(() -> {
            CharSequence text = ((TextView) tip.getCurrentView()).getText();
            return text.length() == 0 ? null : text.toString();
        });
        // The shown title must come from the health seed that LocalServer serves.
        assertTrue(LocalServer.shared().store().seed("weather/health").toString().contains(title));

        shanghai.getView().findViewById(R.id.tv_share).performClick();
        // The share dialog is found by type in the decor view, and its list must offer two
        // targets.
        ShareDialog dialog = WeatherTestSupport.await(() -> WeatherTestSupport.find(main.getWindow().getDecorView(), ShareDialog.class));
        assertEquals(2, ((RecyclerView) dialog.findViewById(com.alreno.game.common.R.id.crv_list)).getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionClosingTheDialogOpensAddCity() throws Exception {
        // No permission is granted here, so the permission dialog appears; closing it must dismiss
        // it and start the add-city screen.
        WeatherMainActivity main = open();
        LocationPermissionDialog dialog = WeatherTestSupport.await(
                () -> WeatherTestSupport.find(main.getWindow().getDecorView(), LocationPermissionDialog.class));
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isDismiss());
        assertEquals(AddCityActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoFixAndNoCityTheLocatedPageFallsBackToAddCity() throws Exception {
        // With permission but no device position and no saved city, start-up must fall back to
        // add-city, leave page 0 without weather and store no city.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherMainActivity main = open();
        Intent started = WeatherTestSupport.await(() -> Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(AddCityActivity.class.getName(), started.getComponent().getClassName());
        assertNull(WeatherTestSupport.page(main, 0).getWeather());
        assertEquals(0, WeatherDB.instance().localCityDao().count());
    }
}
