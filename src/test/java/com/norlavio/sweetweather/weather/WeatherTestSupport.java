/*
 * Gives the weather tests one place to reset state, place the device, build city rows, reach views
 * and wait for results. Tests call reset first, because it wipes the city database and two cached
 * keys. They then seed cities and a location before starting an activity. Afterwards they use page
 * and find to reach views, and await to poll until asynchronous work has landed. await advances
 * the Robolectric main looper between polls, so callbacks posted by the code under test run while
 * the test waits.
 */
package com.norlavio.sweetweather.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlavio.sweetweather.weather.db.LocalCityEntity;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.HomeWeatherFragment;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.Supplier;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import stubs.server.LocalServer;

/**
 * Shared steps of the weather tests: a clean city table and cache, the device's location, the
 * local server, finding pages and views, and waiting on the main looper for an answer.
 */
final class WeatherTestSupport {
    private WeatherTestSupport() {
    }

    /**
     * Returns the shared server so the caller can seed it. Clearing every table and removing both
     * keys keeps cities or cached values written by an earlier test in the same JVM from steering
     * this one.
     */
    static LocalServer reset() {
        LocalServer server = LocalServer.shared();
        WeatherDB.instance().clearAllTables();
        MMKVUtils.getInstance().removeKey("noticeCity");
        MMKVUtils.getInstance().removeKey("lastLastLocationTime");
        return server;
    }

    /** Gives the device a last known GPS location. */
    static void deviceAt(double longitude, double latitude) {
        // Callers pass longitude before latitude, the same order as the coordinate strings such as
        // "121.47,31.23" given to city.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Only adCode, name, coordinate and position vary per call. The other constructor arguments
     * are fixed to empty strings and 1, 0, 0, so every seeded city is alike apart from these four.
     */
    static LocalCityEntity city(long adCode, String name, String coordinate, int position) {
        return new LocalCityEntity(adCode, name, "", "", coordinate, 1, 0, 0, position);
    }

    /**
     * Assumes the first fragment of the activity is the HomeWeatherFragment; the cast throws
     * otherwise. Returns the index-th CityWeatherFragment among its child fragments, or null if
     * there are fewer.
     */
    static CityWeatherFragment page(WeatherMainActivity main, int index) {
        HomeWeatherFragment home = (HomeWeatherFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            // The decrement runs only for city pages, because && short-circuits. It compares
            // before decrementing. With index 1 the first city page compares 1 and leaves 0, and
            // the second compares 0 and is returned.
            if (child instanceof CityWeatherFragment && index-- == 0) {
                return (CityWeatherFragment) child;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that checks the root itself first. It returns the first
     * view of the given type, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls for up to 20 s of wall time and returns the last value even if the wait ran out, so
     * callers must assert on the result. Each round advances the looper 100 ms, then sleeps 50 ms
     * of real time so background threads can finish.
     */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        T value = found.get();
        // Only null and Boolean.FALSE count as not ready. An Integer 0 or an empty string ends the
        // wait at once, which is why suppliers return null to keep waiting.
        while ((value == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            value = found.get();
        }
        return value;
    }
}
