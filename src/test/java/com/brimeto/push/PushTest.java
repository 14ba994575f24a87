/*
 * Tests push start-up, alias unbinding and taps on push notifications against the shared local
 * server. Reports reach the server asynchronously, so the helpers scan its push_registers table
 * and poll it with a loop that idles the main looper between reads. The tap tests build
 * PushIntentActivity from a crafted intent, drain the main looper, and then check which activity
 * it started and that it finished.
 */
package com.brimeto.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alreno.game.common.jump_ui.JumpHelper;
import com.alreno.game.main.ui.SplashActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.brimeto.push.ui.PushIntentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Supplier;

import cn.jpush.android.api.JPushInterface;
import stubs.server.LocalServer;

/**
 * Push start-up: no vendor channel is supported here, so JPush is used and its registration id is
 * reported to User/saveRegister; logout unbinds an alias; a notification tap before the app ran
 * goes through the splash with the jump data.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() {
        server = LocalServer.shared();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls until the supplier gives a non-null value or about 20 s pass, idling the main looper
     * between reads so posted callbacks can run; it returns null on timeout.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        T value = found.get();
        while (value == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            value = found.get();
        }
        return value;
    }

    private JsonObject registration(String field, String value) {
        // The scan holds the list's own monitor, so writers that take the same lock cannot change
        // the list while it is being read. Rows missing the field are skipped, the first match
        // wins, and null means no match.
        List<JsonObject> rows = server.store().table("push_registers");
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (row.has(field) && value.equals(row.get(field).getAsString())) return row;
            }
        }
        return null;
    }

    @Test
    public void initUsesJPushAndReportsItsRegistrationId() throws Exception {
        JemePushManager.INSTANCE.init(app);
        String registrationId = JPushInterface.getRegistrationID(app);
        assertFalse(registrationId.isEmpty());

        // The channel id is kept for the process (an earlier test's app may have reported it first).
        JsonObject row = await(() -> registration("channelType", PushType.Default.getValue()));
        assertNotNull(row);
        assertFalse(row.get("register").getAsString().isEmpty());
        // The row reported at init is expected to have no user_alias field.
        assertFalse(row.has("user_alias"));
    }

    @Test
    public void unBindAliasDropsTheAliasAtTheServer() throws Exception {
        // The row is added straight to the server table, so the test needs no earlier bind. The
        // nanoTime suffix keeps its register value distinct from rows left by other tests.
        JsonObject row = new JsonObject();
        row.addProperty("register", "reg-" + System.nanoTime());
        row.addProperty("user_alias", "alias-1");
        row.addProperty("channelType", "jpush");
        server.store().table("push_registers").add(row);

        PushManagerCenter.INSTANCE.unBindAlias("alias-1");

        // The same JsonObject instance is watched, so the check passes only once the server
        // removes user_alias from that row in place.
        assertNotNull(await(() -> row.has("user_alias") ? null : row));
    }

    @Test
    public void tapBeforeTheAppRanOpensTheSplashWithTheJump() {
        // Clearing the flag makes the activity treat the app as not yet started, which routes the
        // tap through the splash.
        SplashActivity.hasRun = false;
        String jump = "{\"jumpType\":\"100\",\"url\":\"https://docs.example/a\"}";
        Intent intent = new Intent(app, PushIntentActivity.class).putExtra("extras", jump);
        ActivityController<PushIntentActivity> controller = Robolectric.buildActivity(PushIntentActivity.class, intent);
        controller.create();
        // Idling lets any start posted to the main looper happen before the started intent is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The jump JSON is expected to travel in the started intent's data uri and to decode into
        // a bean equal to the one parsed from the JSON directly.
        assertEquals(JumpHelper.parseJumpJson(jump), JumpHelper.getJumpBeanByUri(started.getData()));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aTappedLinkWithNoJumpDataOpensTheMainScreen() {
        // The intent has a data uri but no extras, so there is no jump data and the tap goes to
        // the theater main screen.
        Intent intent = new Intent(app, PushIntentActivity.class).setData(Uri.parse("https://docs.example/a"));
        ActivityController<PushIntentActivity> controller = Robolectric.buildActivity(PushIntentActivity.class, intent);
        controller.create();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TheaterMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
