/*
 * Each test stores one offset row in the local server's server_time table and asks
 * ServerTimeHelper for the server time. It then reads how far getTimestamp() now sits from
 * System.currentTimeMillis(). setUp empties the table and resets the kept difference first, so no
 * row or offset from an earlier test leaks in.
 */
package com.alreno.game.common.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.LocalServer;

/**
 * The local server's clock is set ahead of or behind this machine's; the app keeps the difference
 * in whole seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeHelperTest {
    private List<JsonObject> clock;

    @Before
    public void setUp() {
        clock = LocalServer.shared().store().table("server_time");
        clock.clear();
        ServerTimeHelper.restTimeDiffForLocalAndService();
    }

    /**
     * The 50 ms tolerance in the callers' assertions absorbs the time that passes between the
     * request and this subtraction.
     */
    private long diffAfterRequest(long serverOffset) {
        JsonObject row = new JsonObject();
        row.addProperty("offset_ms", serverOffset);
        clock.add(row);
        ServerTimeHelper.requestServerTime();
        return ServerTimeHelper.getTimestamp() - System.currentTimeMillis();
    }

    @Test
    public void serverAheadRoundsDownToTheWholeSecondBelow() {
        assertEquals(1000, diffAfterRequest(2500), 50);
    }

    @Test
    public void serverBehindRoundsDownToTheNextWholeSecond() {
        assertEquals(-3000, diffAfterRequest(-2500), 50);
    }

    @Test
    public void resetFallsBackToTheLocalClock() {
        diffAfterRequest(60_000);
        ServerTimeHelper.restTimeDiffForLocalAndService();
        assertEquals(0, ServerTimeHelper.getTimestamp() - System.currentTimeMillis(), 50);
    }
}
