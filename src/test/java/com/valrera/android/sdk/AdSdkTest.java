/*
 * Each test initialises AdHelper with the application and makes ad requests with callbacks that
 * record event names into lists. Queued main-looper work runs through idle, and the tests then
 * compare the lists. Log lines under the XSBusi tag are read back through ShadowLog to check which
 * slot showed. They are also used to check that every reported load time is a small duration.
 */
package com.valrera.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.ad.AdHelper;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.valrera.android.sdk.manager.ADFullManager;
import com.valrera.android.sdk.manager.ADRewardManager;
import com.valrera.android.sdk.manager.ADRewardManager2;
import com.valrera.android.xsbusi.XSAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reward video and interstitial requests through AdHelper and the ad managers: a filled ad plays
 * and ends in onAdOver, a request made while another is going is answered onAdCD, one the
 * manager declines ends in onAdError, and the full-screen slot preloaded with the main activity
 * plays when no reward slot is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * A fresh plain activity per test, built in setUp.
     */
    private Activity activity;

    @Before
    public void setUp() {
        AdHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Appends one word per callback to the list in call order, so a test can assert both which
     * events fired and in what sequence.
     */
    private static XSAdSdk.VideoRewardCallback record(List<String> events) {
        return new XSAdSdk.VideoRewardCallback() {
            @Override
            public void onAdPlay() {
                events.add("play");
            }

            @Override
            public void onAdOver() {
                events.add("over");
            }

            @Override
            public void onAdError() {
                events.add("error");
            }

            @Override
            public void onAdCD() {
                events.add("cd");
            }
        };
    }

    @Test
    public void filledAdsPlayToTheEndAndOverlappingRequestsCoolDown() {
        XSAdSdk.setRewardVideoPreLoadEnable(true);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> third = new ArrayList<>();

        // The first two requests are made before any looper work runs, so the interstitial
        // overlaps the pending reward video and is answered cd.
        AdHelper.INSTANCE.requestRewardVideo(activity, 1, record(first));
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(second));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After idle the first request has finished, so this one does not overlap and plays
        // through.
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(third));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("play", "over"), first);
        assertEquals(List.of("cd"), second);
        assertEquals(List.of("play", "over"), third);
        assertLoadTimesAreDurations();
    }

    @Test
    public void anInterstitialDeclinedForAFinishingActivityFreesTheNextRequest() {
        List<String> declined = new ArrayList<>();
        List<String> next = new ArrayList<>();
        // Finished before the request, so the interstitial is asked for on a finishing activity.
        activity.finish();

        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(declined));
        // Uses a new live activity; if it plays, the declined request did not leave the helper
        // busy.
        AdHelper.INSTANCE.requestRewardVideo(Robolectric.buildActivity(Activity.class).setup().get(), 1, record(next));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error"), declined);
        assertEquals(List.of("play", "over"), next);
    }

    @Test
    public void theMainActivityPreloadsTheFullScreenSlotThatPlaysWhenNoRewardSlotIsReady() throws Exception {
        // A fresh process: no slot has loaded yet (the reward slots are preloaded by the splash).
        for (Class<?> slot : new Class<?>[]{ADRewardManager.class, ADRewardManager2.class, ADFullManager.class}) {
            // Clearing each manager's static adManager field drops slots loaded by earlier tests
            // in the same JVM.
            Field instance = slot.getDeclaredField("adManager");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        XSAdSdk.setRewardVideoPreLoadEnable(true);
        // Setting up the main activity and then idling is what must leave the full-screen slot
        // ready.
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ADFullManager.getInstance().checkAdStatus().isReady());
        List<String> events = new ArrayList<>();

        AdHelper.INSTANCE.requestRewardVideo(main, 1, record(events));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("play", "over"), events);
        // This log line shows the reward request was served by the full-screen slot.
        assertTrue(ShadowLog.getLogsForTag("XSBusi").stream().anyMatch(l -> l.msg.equals("event AD_SHOW:Full1:1")));
        assertLoadTimesAreDurations();
    }

    /** Overlapping loads answer once, so every load time is a duration, not a clock reading. */
    private static void assertLoadTimesAreDurations() {
        // Parses the text after the last colon of each ADLOAD_ line as a long and requires it
        // below 60000. A tail of 350 passes, while an epoch time in milliseconds is far larger and
        // fails. A non-numeric tail throws and fails the test, and the log line is the assertion
        // message.
        ShadowLog.getLogsForTag("XSBusi").stream().map(l -> l.msg).filter(m -> m.contains("ADLOAD_")).forEach(m ->
                assertTrue(m, Long.parseLong(m.substring(m.lastIndexOf(':') + 1)) < 60_000));
    }
}
