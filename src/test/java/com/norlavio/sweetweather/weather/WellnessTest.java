/*
 * Opens the main activity on its third tab and drives the wellness fragment against the local
 * server's seeded health data. setUp resets shared state, seeds the article list and keeps its
 * JSON. That lets assertions derive expected counts, ids, titles and bodies from the seed instead
 * of fixed values. Every check on the list or article page polls with await, because the rows
 * arrive asynchronously.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.WellnessArticleContentActivity;
import com.norlavio.sweetweather.weather.ui.WellnessHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.LocalServer;

/**
 * W6: the wellness tab lists the articles (health) with an ad row after every fourth and a footer;
 * a tapped article opens its page (healthcontent): header, ad, body, ad, footer. With the server out
 * of reach the tab shows the no-network state, and 刷新试试 loads the list once it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class WellnessTest {
    /**
     * The seeded article JSON, in list order; the expected row count and the tapped article's
     * fields all come from it.
     */
    private JsonArray articles;

    @Before
    public void setUp() {
        // reset has to come first, since it clears the tables the city row is inserted into.
        LocalServer server = WeatherTestSupport.reset();
        articles = server.store().seed("weather/health").getAsJsonArray();
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 0));
    }

    /**
     * Starts the activity with tabIndex 2 and checks that the pager landed on that page before
     * searching. Returns the first WellnessHomeFragment among the activity's top-level fragments,
     * or null.
     */
    private static WellnessHomeFragment openTab() {
        WeatherMainActivity main = Robolectric.buildActivity(WeatherMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherMainActivity.class).putExtra("tabIndex", 2)).setup().get();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WellnessHomeFragment) {
                return (WellnessHomeFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void withoutTheServerTheTabOffersARetryThatLoadsTheList() throws Exception {
        // Stopped before the tab opens, so the first load fails.
        LocalServer.shared().stop();
        WellnessHomeFragment wellness = openTab();
        TextView retry = wellness.getView().findViewById(R.id.tv_status_retry);
        // isShown returns Boolean, so a false keeps await polling until the retry view appears.
        assertEquals(Boolean.TRUE, WeatherTestSupport.await(() -> retry.isShown()));
        assertEquals("刷新试试", retry.getText().toString());

        // Called again so the shared server is up before the retry click; the returned instance is
        // not needed.
        LocalServer.shared();
        retry.performClick();
        RecyclerView articleList = WeatherTestSupport.find(wellness.getView(), RecyclerView.class);
        // Passes only once the list has rows and the retry view has gone.
        assertEquals(Boolean.TRUE, WeatherTestSupport.await(() -> articleList.getAdapter() != null
                && articleList.getAdapter().getItemCount() > 0 && !retry.isShown()));
    }

    @Test
    public void theTabListsArticlesAndATapOpensTheArticle() throws Exception {
        Fragment wellness = openTab();
        RecyclerView articleList = WeatherTestSupport.find(wellness.getView(), RecyclerView.class);
        // 5 articles, an ad after the fourth, and the footer
        assertEquals((Integer) (articles.size() + articles.size() / 4 + 1),
                WeatherTestSupport.await(() -> articleList.getAdapter() == null || articleList.getAdapter().getItemCount() == 0
                        ? null : articleList.getAdapter().getItemCount()));

        // getChildAt needs laid-out children, not only adapter items.
        WeatherTestSupport.await(() -> articleList.getChildCount() > 0);
        // Child 1 is the second article: article rows come before the first ad row, which follows
        // the fourth. So it matches articles.get(1).
        articleList.getChildAt(1).performClick();
        // Reads and consumes the intent Robolectric recorded for the click.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WellnessArticleContentActivity.class.getName(), started.getComponent().getClassName());
        JsonObject second = articles.get(1).getAsJsonObject();
        assertEquals(second.get("id").getAsString(), started.getStringExtra("id"));

        // Building from the captured intent hands the page the same id extra the list sent.
        WellnessArticleContentActivity page = Robolectric.buildActivity(WellnessArticleContentActivity.class, started).setup().get();
        RecyclerView rows = WeatherTestSupport.find(page.getWindow().getDecorView(), RecyclerView.class);
        // Returns null until exactly five rows exist, so await keeps polling.
        assertEquals((Integer) 5, WeatherTestSupport.await(() -> rows.getAdapter().getItemCount() == 5 ? 5 : null));
        WeatherTestSupport.await(() -> rows.getChildCount() >= 3);
        // The header row's first TextView, found depth-first, holds the title; the body row at
        // index 2 is itself a TextView.
        assertEquals(second.get("title").getAsString(),
                WeatherTestSupport.find(rows.getChildAt(0), TextView.class).getText().toString());
        assertEquals(second.get("content").getAsString(), ((TextView) rows.getChildAt(2)).getText().toString());
    }
}
