package com.valrera.android.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.ad.AdHelper;
import com.valrera.android.xsbusi.XSAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward video and interstitial requests through AdHelper and the ad managers: a filled ad plays
 * and ends in onAdOver, a request made while another is going is answered onAdCD, and one the
 * manager declines ends in onAdError.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private Activity activity;

    @Before
    public void setUp() {
        AdHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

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

        AdHelper.INSTANCE.requestRewardVideo(activity, 1, record(first));
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(second));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(third));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("play", "over"), first);
        assertEquals(List.of("cd"), second);
        assertEquals(List.of("play", "over"), third);
    }

    @Test
    public void anInterstitialDeclinedForAFinishingActivityFreesTheNextRequest() {
        List<String> declined = new ArrayList<>();
        List<String> next = new ArrayList<>();
        activity.finish();

        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(declined));
        AdHelper.INSTANCE.requestRewardVideo(Robolectric.buildActivity(Activity.class).setup().get(), 1, record(next));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error"), declined);
        assertEquals(List.of("play", "over"), next);
    }
}
