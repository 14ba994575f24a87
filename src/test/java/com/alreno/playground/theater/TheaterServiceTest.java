/*
 * Calls ITheaterService the way other modules do and inspects its effects: the intents it starts
 * and the rows it adds to the server's theater/orders table. nextStarted pops the recorded intents
 * one by one, so each call to it reads the next start. In both tests the main activity is set up
 * before the service is called.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.idleFor;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alreno.game.common.theater.ITheaterService;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.LocalServer;

/**
 * ITheaterService as other modules call it: navTheaterList opens the player at the given episode
 * (or the last watched one without an id); rechargeByAid orders the activity's coins
 * (WechatPay/getPrePayId with activity_id) and, with the payment unpaid, reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TheaterServiceTest {

    /**
     * Each call removes and returns the next recorded start, so consecutive calls see consecutive
     * intents.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void navTheaterListOpensThePlayerAtTheEpisode() {
        Robolectric.buildActivity(TheaterMainActivity.class).setup();
        ITheaterService.getInstance().navTheaterList("1002", "3");
        Intent atThree = nextStarted();
        assertEquals(EpisodePlayListActivity.class.getName(), atThree.getComponent().getClassName());
        assertEquals("1002", atThree.getStringExtra("bundleId"));
        // The episode arrives as the string "3" but is passed on as the int extra bundleData.
        assertEquals(3, atThree.getIntExtra("bundleData", 0));

        ITheaterService.getInstance().navTheaterList("1002", null);
        // A null episode id becomes -1, the value that stands for the last watched episode.
        assertEquals(-1, nextStarted().getIntExtra("bundleData", 0));
    }

    @Test
    public void rechargeByAidLeavesAnUnpaidActivityOrder() throws Exception {
        LocalServer server = LocalServer.shared();
        Robolectric.buildActivity(TheaterMainActivity.class).setup();
        String uid = user().getUserId();
        List<JsonObject> orders = server.store().table("theater/orders");
        // The order count is taken first, so exactly one new order can be detected however many
        // earlier tests added.
        int before = orders.size();
        AtomicReference<String> told = new AtomicReference<>();

        ITheaterService.getInstance().rechargeByAid(null, "a1", "9.9", told::set);
        // No callback signals the end of the request, so the test waits a fixed 2000 ms before
        // inspecting the table.
        idleFor(2000);

        // The list is locked while its size and last row are read, so both come from the same
        // state.
        synchronized (orders) {
            assertEquals(before + 1, orders.size());
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals(uid, order.get("uid").getAsString());
            // The new order carries 1500 coins for activity a1 and stays unpaid.
            assertEquals(1500, order.get("gold").getAsInt());
            assertFalse(order.get("paid").getAsBoolean());
        }
        // The callback is never invoked while the order is unpaid.
        assertNull(told.get());
    }
}
