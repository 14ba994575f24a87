/*
 * Runs the app's own Application from the manifest and launches SplashActivity from the package's
 * launch intent. The shared local server is up and the consent key is cleared before each test.
 * settle alternates short real sleeps with 100 ms main-looper steps, so background threads and
 * posted callbacks both progress. awaitStarted builds on it to poll for the next activity with a
 * component. Tests cover service lookup at start, both consent buttons, skipping the dialog once
 * consent is stored, deep links through home, and the prompt on returning from background.
 */
package com.zenmezo.android.btly;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.alreno.game.common.main.MainServiceLocator;
import com.alreno.game.common.theater.TheaterServiceLocator;
import com.alreno.game.common.weather.IWeatherService;
import com.alreno.game.main.MainService;
import com.alreno.game.main.ui.SplashActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brimeto.base.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import java.util.List;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as a device starts it: manifest Application, launcher activity, privacy dialog, splash, home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.shared();
        app = RuntimeEnvironment.getApplication();
        // Without this key each test starts as a first run; tests that need consent encode true
        // themselves.
        MMKVUtils.getInstance().removeKey("hasAgreePrivacy");
    }

    /**
     * Asserting the launcher's class first makes a manifest change fail here. setup then runs
     * create, start and resume.
     */
    private ActivityController<SplashActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /**
     * Each 100 ms of requested time is one round of a 20 ms sleep plus a 100 ms looper step.
     * settle(300) is three rounds, about 60 ms of wall time.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Up to 100 rounds of settle(100), which is 10 s of looper time. Intents without a component
     * are consumed and skipped. Returns null if nothing with a component starts.
     */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            settle(100);
        }
        return null;
    }

    @Test
    public void startInitialisesModulesAndFindsServicesThroughARouter() {
        assertTrue(app instanceof BaseApp);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("zx_game"));
        assertTrue(MainServiceLocator.getMainService() instanceof MainService);
        // Compared by class name, so the test needs no type from those modules.
        assertEquals("com.alreno.playground.theater.TheaterService",
                TheaterServiceLocator.getTheaterService().getClass().getName());
        assertEquals("com.norlavio.sweetweather.weather.WeatherService",
                ((IWeatherService) ARouter.getInstance().build("/weather/service").navigation())
                        .getClass().getName());
    }

    @Test
    public void firstRunAgreeSavesConsentAsksPermissionsAndOpensTheaterHome() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        settle(300);
        View agree = splash.get().findViewById(R.id.stv_agree);
        assertTrue(agree.isShown());
        agree.performClick();
        assertTrue(MMKVUtils.getInstance().decodeBoolean("hasAgreePrivacy", false));
        // Agreeing must trigger a permission request whose first entry is READ_PHONE_STATE.
        assertEquals(android.Manifest.permission.READ_PHONE_STATE,
                shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions[0]);
        Intent home = awaitStarted();
        assertEquals("com.alreno.playground.theater.ui.TheaterMainActivity", home.getComponent().getClassName());
        // The splash finishes itself after starting the home activity.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void disagreeExitsTheApp() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        settle(300);
        splash.get().findViewById(R.id.tv_exit).performClick();
        assertTrue(splash.get().isFinishing());
        // Null means exiting started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterRunSkipsTheDialog() throws Exception {
        MMKVUtils.getInstance().encode("hasAgreePrivacy", true);
        ActivityController<SplashActivity> splash = launch();
        settle(300);
        View agree = splash.get().findViewById(R.id.stv_agree);
        // The view may be absent from the layout or present but hidden.
        assertTrue(agree == null || !agree.isShown());
        assertNotNull(awaitStarted());
    }

    @Test
    public void deepLinkGoesThroughSplashAndHomeToTheJumpTarget() throws Exception {
        MMKVUtils.getInstance().encode("hasAgreePrivacy", true);
        // The launch intent carries the push URI built from a jump type of 100 and a url.
        Intent link = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(com.alreno.game.common.jump_ui.JumpHelper.getPushUri(
                        "{\"jumpType\":\"100\",\"url\":\"https://docs.example/a\"}"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent home = awaitStarted();
        // The splash must pass the URI on to home unchanged.
        assertEquals(link.getData(), home.getData());
        // Loads the home class by name and builds it with the received intent, so its jump
        // handling runs.
        Robolectric.buildActivity(Class.forName(home.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), home).setup();
        Intent target = awaitStarted();
        assertEquals("com.alreno.game.common.ui.BtWebViewActivity", target.getComponent().getClassName());
        assertEquals("https://docs.example/a", target.getStringExtra("url"));
    }

    @Test
    public void firstReturnFromBackgroundAsksToEnableNotifications() throws Exception {
        // A fresh process: no activity started yet (activities of earlier tests in this JVM still count).
        java.lang.reflect.Field started = com.brimeto.base.utils.AppFrontBackHelper.class
                .getDeclaredField("activityStartCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        MMKVUtils.getInstance().removeKey("inBackground");
        // Notifications are turned off so the prompt has a reason to show.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<com.alreno.game.main.ui.SettingActivity> page =
                Robolectric.buildActivity(com.alreno.game.main.ui.SettingActivity.class).setup();
        // Stopping the only started activity puts the app in the background, which must set
        // inBackground to 1.
        page.pause().stop();
        assertEquals(1, MMKVUtils.getInstance().decodeInt("inBackground", 0));
        // Coming back to the front is what should show the prompt; settle(700) gives seven looper
        // rounds.
        page.start().resume();
        settle(700);
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(page.get().getWindow().getDecorView(), texts);
        // On failure the message lists every text found.
        assertTrue(texts.toString(), texts.contains("开启推送通知"));
    }

    /**
     * Depth-first walk adding the text of every shown TextView, including buttons, since Button
     * extends TextView.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
