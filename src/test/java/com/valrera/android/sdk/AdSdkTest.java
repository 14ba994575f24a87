package com.valrera.android.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.ad.AdHelper;
import com.valrera.android.xsbusi.XSAdSdk;
import com.valrera.android.xsbusi.XSSdk;

import org.json.JSONArray;
import org.json.JSONObject;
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
 * Reward video and interstitial requests through AdHelper: with no ad to fill them they end in
 * onAdError, and a request made while another is going is answered onAdCD.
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
    public void unfilledRequestsEndInErrorAndOverlappingOnesInCoolDown() {
        XSAdSdk.setRewardVideoPreLoadEnable(true);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> third = new ArrayList<>();

        AdHelper.INSTANCE.requestRewardVideo(activity, 1, record(first));
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(second));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AdHelper.INSTANCE.requestInterstitialAd(activity, 1, record(third));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error"), first);
        assertEquals(List.of("cd"), second);
        assertEquals(List.of("error"), third);
    }

    @Test
    public void paymentsAreRecordedWithTheBoundUser() throws Exception {
        XSSdk.bindUser("u-7");
        XSSdk.onPayment("order-1", "6", 1_700_000_000_000L, "vip");

        JSONArray payments = new JSONArray(activity.getSharedPreferences("xsbusisdk_common", 0)
                .getString("payments", "[]"));
        JSONObject last = payments.getJSONObject(payments.length() - 1);
        assertEquals("u-7", last.getString("uid"));
        assertEquals("order-1", last.getString("orderId"));
        assertEquals("vip", last.getString("type"));
    }
}
