/*
 * Drives the splash request through AdHelper against the shared local server. A plain activity
 * hosts a full-size FrameLayout as the ad container. Each result the splash reports is appended to
 * results, and awaitResult runs the main looper until one arrives. device reads the server's
 * xs_devices table to see what the first open registered.
 */
package com.valrera.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.AdHelper;
import com.ad.AdRequestOption;
import com.google.gson.JsonObject;
import com.valrera.android.sdk.utils.UnityNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.LocalServer;

/**
 * The splash: the first open registers the device at logon/user and goes on without an ad; later
 * opens show the splash ad and go on when it is dismissed, before the 5 s fallback, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class XSSplashTest {
    private LocalServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Booleans passed to the splash callback, in order; the test clears it between opens.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalServer.shared();
        AdHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void openSplash() {
        // Built with no extra options and started through checkPermission with the container to
        // draw into.
        AdHelper.INSTANCE.requestSplashAd(new AdRequestOption.Builder(activity, null).build(), results::add)
                .checkPermission(container);
    }

    private void awaitResult() throws InterruptedException {
        // Waits at most 10 s of wall time and returns without failing; the test asserts on results
        // afterwards.
        long deadline = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private JsonObject device(String phoneId) {
        // Returns the first row whose phoneId matches, or null, in which case the caller's get
        // throws.
        for (JsonObject row : server.store().table("xs_devices")) {
            if (phoneId.equals(row.get("phoneId").getAsString())) return row;
        }
        return null;
    }

    @Test
    public void firstOpenRegistersTheDeviceThenLaterOpensShowTheAd() throws Exception {
        openSplash();
        awaitResult();

        assertEquals(List.of(false), results);
        JsonObject device = device(UnityNative.getUdid());
        assertEquals(device.get("deviceId").getAsString(), UnityNative.getTdid());
        // The default is true, so a missing key fails just like an unchanged flag.
        assertFalse(activity.getSharedPreferences("xsbusisdk_common", 0).getBoolean("isFirstOpen", true));

        results.clear();
        openSplash();
        awaitResult();
        assertEquals(List.of(false), results);
        // Advancing 6 s, past the fallback, checks that no second result is delivered.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of(false), results);
        // A positive height shows the ad was laid into the container.
        assertTrue(container.getLayoutParams().height > 0);
    }
}
