/*
 * Starts MainActivity against the local server and waits in polling loops that idle the main
 * looper, since tabs and lists arrive asynchronously. The first test reads the pager's current
 * fragment page and clicks its first article. The second taps each home button in turn by resource
 * name and checks which activity the tap started and, for web pages, which url.
 */
package com.alreno.game.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alreno.game.common.ui.WebViewActivity;
import com.alreno.game.main.R;
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.LocalServer;

/**
 * The market home: article types from the reader server become tabs, the tab named by tabIndex is
 * shown, and its articles open in the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each round idles the main looper and sleeps 10 ms, for at most 500 rounds (about 5 seconds).
     * The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The list of the page the pager shows. */
    private static RecyclerView currentList(ViewPager pager) {
        // Relies on the pager's adapter being an OpenFragmentStatePagerAdapter. Returns null until
        // the primary fragment and its view exist, so waitFor keeps polling; otherwise returns the
        // root view's first child as the list.
        Fragment page = ((OpenFragmentStatePagerAdapter<?, ?>) pager.getAdapter()).getCurrentPrimaryItem();
        return page == null || page.getView() == null ? null : (RecyclerView) ((ViewGroup) page.getView()).getChildAt(0);
    }

    @Test
    public void typeTabsAndArticlesComeFromTheReaderServer() throws Exception {
        LocalServer.shared();
        // tabIndex is passed as a string, and the pager is expected to open on item 2 of the four
        // type tabs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("tabIndex", "2")).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(2, pager.getCurrentItem());

        waitFor(() -> currentList(pager) != null && currentList(pager).getAdapter() != null
                && currentList(pager).getAdapter().getItemCount() == 1);
        RecyclerView list = currentList(pager);
        // RecyclerView creates its item views only when laid out, so without this measure and
        // layout getChildAt(0) would find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://static.example/article/201.html", next.getStringExtra("url"));
    }

    @Test
    public void homeButtonsOpenTheaterWeatherCalendarAndNovel() throws Exception {
        LocalServer.shared();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Location permissions are granted before the taps, and the weather button is among the
        // ones tapped.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        String[][] expected = {
                {"play_game_image", "com.alreno.playground.theater.ui.TheaterMainActivity", null},
                {"weather_image", "com.norlavio.sweetweather.weather.ui.WeatherMainActivity", null},
                {"calendar_image", "com.alreno.game.common.ui.BtWebViewActivity", "https://cdn.example/calendar/index.html"},
                {"novel_image", "com.alreno.game.common.ui.BtWebViewActivity", "http://novel.example/"}};
        for (String[] row : expected) {
            // Each view id is looked up by its resource name in the app's package, which is why
            // the table lists ids as strings.
            activity.findViewById(activity.getResources().getIdentifier(row[0], "id", activity.getPackageName()))
                    .performClick();
            Intent next = null;
            // getNextStartedActivity removes the intent it returns, so an intent with no component
            // is dropped. Polling continues for up to 100 idles until an intent naming an activity
            // appears.
            for (int i = 0; i < 100 && (next == null || next.getComponent() == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertEquals(row[1], next.getComponent().getClassName());
            // Only rows with a third column start a web page, so only those check the url extra.
            if (row[2] != null) assertEquals(row[2], next.getStringExtra("url"));
        }
    }
}
