/*
 * Drives the add-city and city-manager screens under Robolectric against the saved-city table,
 * checking what each tap writes to the table, which activity it starts and whether the screen
 * finishes. The last test keeps the home pager open beside the manager to see that deletions reach
 * it, including the shown page moving.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norlavio.sweetweather.weather.adapter.CityManagerItemAdapter;
import com.norlavio.sweetweather.weather.adapter.HomeCityAdapter;
import com.norlavio.sweetweather.weather.db.LocalCityDao;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.AddCityActivity;
import com.norlavio.sweetweather.weather.ui.city.CityManagerActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * W7: adding a city (hot list from city.json, search as you type) and managing the saved ones
 * (refreshed through search type 2; a row opens the weather screen; "locate" adds the device's
 * city through current, or tells that there is no fix).
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
    /**
     * Fetched after reset in setUp; used to seed cities and to read back what the screens wrote.
     */
    private LocalCityDao dao;

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        dao = WeatherDB.instance().localCityDao();
    }

    @Test
    public void searchAsYouTypeAddsTheTappedCity() throws Exception {
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        ViewSwitcher switcher = add.findViewById(R.id.vs_switch);
        RecyclerView hotList = WeatherTestSupport.find(switcher.getChildAt(0), RecyclerView.class);
        // The hot list fills later than setup, so the test waits until it holds eight entries
        // before typing.
        assertEquals((Integer) 8, WeatherTestSupport.await(() -> hotList.getAdapter().getItemCount() == 8 ? 8 : null));

        ((TextView) add.findViewById(R.id.et_search)).setText("州");
        // Typing into the search field must flip the switcher to its second child, the results
        // list.
        assertEquals(1, switcher.getDisplayedChild());
        RecyclerView results = (RecyclerView) switcher.getChildAt(1);
        assertEquals((Integer) 3, WeatherTestSupport.await(() -> results.getAdapter().getItemCount() == 3 ? 3 : null));
        // Item count and laid-out child count are awaited separately, because the rows must exist
        // as views before they can be scanned and clicked.
        WeatherTestSupport.await(() -> results.getChildCount() == 3);
        // The test does not rely on result order, so the 杭州 row is found by its text.
        TextView hangzhou = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            if (((TextView) results.getChildAt(i)).getText().toString().equals("杭州")) {
                hangzhou = (TextView) results.getChildAt(i);
            }
        }
        // The tap must save the city under adCode 330100 with its coordinate and close the add
        // screen.
        hangzhou.performClick();
        assertEquals(1, dao.has(330100));
        assertEquals("120.17,30.25", dao.queryOnce(330100).getCoordinate());
        assertTrue(add.isFinishing());
    }

    @Test
    public void theManagerListsRefreshedCitiesARowOpensItsWeatherAndLocateAddsTheDevicesCity() throws Exception {
        // Positions 0 and 1 make the manager list 深圳 first and 北京 second.
        dao.insert(WeatherTestSupport.city(440300, "深圳", "114.06,22.54", 0));
        dao.insert(WeatherTestSupport.city(110100, "北京", "116.41,39.90", 1));
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        SwipeRecyclerView list = manager.findViewById(R.id.rv_city_list);
        CityManagerItemAdapter adapter = manager.getAdapter();
        // the refreshed rows carry today's range from the server
        assertTrue(WeatherTestSupport.await(() -> adapter.getData() != null && adapter.getData().size() == 2
                && dao.queryOnce(440300).getMax() != 0));
        // Each adapter item's own getData() gives the saved city, and the order follows position.
        assertEquals("深圳", adapter.getData().get(0).getData().getName());
        assertEquals("北京", adapter.getData().get(1).getData().getName());

        // Rows must be laid out before a view holder can be looked up by position.
        WeatherTestSupport.await(() -> list.getChildCount() >= 2 ? true : null);
        // the row's own view sits inside the swipe-menu frame
        ((android.view.View) list.findViewHolderForAdapterPosition(list.getHeaderCount() + 1).itemView
                .findViewById(R.id.cl_city_container).getParent()).performClick();
        // Header rows come first, so getHeaderCount() + 1 is the second city, 北京; its tap must
        // start the main weather screen on tab 0.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeatherMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("tabIndex", -1));
        // No row with adCode 0 exists yet; the located city is stored under that code, which the
        // end of this test checks.
        assertNull(dao.queryOnce(0));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Position 0, without the header offset, is the locate row; with permission granted but
        // before deviceAt is called, the first tap must end in the no-signal toast.
        android.view.View locate = list.findViewHolderForAdapterPosition(0).itemView;
        locate.performClick();
        assertTrue(WeatherTestSupport.await(() -> "信号不好，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // After deviceAt places the device in 深圳, the same tap stores the resolved district as
        // adCode 0 and closes the manager.
        WeatherTestSupport.deviceAt(114.05, 22.55);
        locate.performClick();
        assertEquals("深圳市福田区", WeatherTestSupport.await(() -> dao.queryOnce(0)).getFullName());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void deletingTheCityBeforeTheShownOneAndThenTheShownOneLeavesTheRestOnTheHome() throws Exception {
        dao.insert(WeatherTestSupport.city(440300, "深圳", "114.06,22.54", 0));
        dao.insert(WeatherTestSupport.city(110100, "北京", "116.41,39.90", 1));
        // Three cities at positions 0, 1 and 2 give the home pager three pages in that order.
        dao.insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 2));
        WeatherMainActivity main = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.vp);
        assertTrue(WeatherTestSupport.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        // The last page, 上海, becomes the shown one before any deletion.
        pages.setCurrentItem(2);
        HomeCityAdapter home = (HomeCityAdapter) pages.getAdapter();
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        SwipeRecyclerView list = manager.findViewById(R.id.rv_city_list);
        // Both the manager's data and at least three laid-out rows are needed before a row's swipe
        // menu can be found.
        assertTrue(WeatherTestSupport.await(() -> manager.getAdapter().getData() != null && list.getChildCount() >= 3));

        // Deleting row 1, 北京, which sits before the shown 上海, must leave two pages with 上海 at
        // index 1 and the pager's current item at 0.
        delete(list, 1);
        assertTrue(WeatherTestSupport.await(() -> home.getCount() == 2 && home.getCachedFragmentByPosition(1) != null));
        assertEquals("深圳", home.getCachedFragmentByPosition(0).getCityName());
        assertEquals("上海", home.getCachedFragmentByPosition(1).getCityName());
        assertEquals(0, pages.getCurrentItem());

        // Row 0, 深圳, is now the shown page; deleting it must leave only 上海, shown by the pager,
        // and one saved row.
        delete(list, 0);
        assertTrue(WeatherTestSupport.await(() -> home.getCount() == 1));
        assertEquals("上海", home.getCachedFragmentByPosition(pages.getCurrentItem()).getCityName());
        assertEquals(1, dao.queryAll().size());
    }

    /** Taps 删除 in the swipe menu of a row. */
    private static void delete(SwipeRecyclerView list, int row) throws Exception {
        // Header rows precede the cities, so the holder is at getHeaderCount() + row; waiting
        // first keeps the lookup below from returning null.
        WeatherTestSupport.await(() -> list.findViewHolderForAdapterPosition(list.getHeaderCount() + row) != null);
        // The menu item is found by its text inside the row, and its parent is the view that takes
        // the click.
        ArrayList<View> delete = new ArrayList<>();
        list.findViewHolderForAdapterPosition(list.getHeaderCount() + row).itemView
                .findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        ((View) delete.get(0).getParent()).performClick();
    }
}
