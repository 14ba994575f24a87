/*
 * Starts the main weather activity in several ways (a plain intent, a service call naming a tab, a
 * push link, a bus event, a tap on the page background) and checks the intent, tab, notification
 * or spoken text each one produces. One city, 上海, is saved before every test.
 */
package com.norlavio.sweetweather.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.alreno.game.common.jump_ui.JumpHelper;
import com.alreno.game.common.weather.IWeatherService;
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus;
import com.norlavio.sweetweather.weather.databinding.WeatherCityWeatherFragmentBinding;
import com.norlavio.sweetweather.weather.db.WeatherDB;
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity;
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.base.HabitBaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * W1: the weather shell opens on the tab its caller names, Back returns to the weather tab, a push
 * link is dispatched, a city's weather becomes the persistent notification, and the speaker reads
 * the weather aloud.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherMainActivityTest {
    /**
     * Robolectric's application, used to build intents and to read started activities and system
     * services through shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WeatherTestSupport.reset();
        // Saved before any activity is built, so the home tab has a page for this city.
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(310100, "上海", "121.47,31.23", 0));
    }

    private WeatherMainActivity open(Intent intent) {
        return Robolectric.buildActivity(WeatherMainActivity.class, intent).setup().get();
    }

    @Test
    public void navToMainOpensTheNamedTabAndBackReturnsToWeather() {
        WeatherMainActivity first = open(new Intent(app, WeatherMainActivity.class));
        // navToMain must start another main activity with the tab index as the tabIndex extra; the
        // test reads that intent from the shadow and opens it.
        IWeatherService.getInstance().navToMain(first, 2, null);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("tabIndex", -1));

        WeatherMainActivity main = open(started);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // There are three tabs and the extra 2 selects the last; Back must be consumed, so
        // onKeyDown returns true and moves to tab 0 instead of leaving.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aWeatherPushLinkOpensItsTab() {
        // The push data is JSON with jumpType 3 and tabIndex 1 as strings; opening with it must
        // start another main activity with tabIndex 1 as an int extra.
        Intent intent = new Intent(app, WeatherMainActivity.class)
                .setData(JumpHelper.getPushUri("{\"jumpType\":\"3\",\"tabIndex\":\"1\"}"));
        open(intent);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("tabIndex", -1));
    }

    @Test
    public void aCityChangeBecomesThePersistentNotification() throws Exception {
        open(new Intent(app, WeatherMainActivity.class));
        // Posting CreateNotifyBus with a city code and coordinate must lead to a notification
        // under id 2.
        RxBus.getDefault().post(new CreateNotifyBus(120100, "117.20,39.08", null, true));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(WeatherTestSupport.await(() -> Shadows.shadowOf(manager).getNotification(2)));
    }

    @Test
    public void theSpeakerReadsTheWeatherWithMinusSpokenAsBelowZero() throws Exception {
        // 上海 is replaced by 乌鲁木齐 so that the share text contains a minus sign, which the assertion
        // below requires.
        WeatherDB.instance().localCityDao().deleteByCode(310100);
        WeatherDB.instance().localCityDao().insert(WeatherTestSupport.city(650100, "乌鲁木齐", "87.62,43.83", 0));
        WeatherMainActivity main = open(new Intent(app, WeatherMainActivity.class));
        CityWeatherFragment page = WeatherTestSupport.await(() -> WeatherTestSupport.page(main, 0));
        WeatherTestSupport.await(page::getWeather);
        String text = page.viewModel.getShareContent();
        assertTrue(text.contains("-"));

        // The binding field is private to HabitBaseFragment, so reflection reads it to click the
        // background image, which starts speech.
        Field binding = HabitBaseFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((WeatherCityWeatherFragmentBinding) binding.get(page)).backgroundImage.performClick();
        // The test calls the stored init listener with SUCCESS itself; the spoken text must then
        // equal the share text with every minus sign replaced by 零下.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(text.replace("-", "零下"), Shadows.shadowOf(tts).getLastSpokenText());
    }
}
