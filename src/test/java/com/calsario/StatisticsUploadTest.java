/*
 * Tests the UBT statistics pipeline end to end: events posted through UBTAgent are stored in
 * UBTDatabase, uploaded to the local server's ubt_events table, and removed locally once accepted.
 * stored counts database rows for an event id by running the DAO on a private single-thread
 * executor. uploaded scans the server table under the list's lock. waitFor polls either of them
 * for up to 20 s. setUp runs the statistics initialisation with channel test before each test.
 */
package com.calsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calsario.jiashu.UBTAgent;
import com.calsario.jiashu.UBTParams;
import com.calsario.jiashu.db.MsgCommonParamBean;
import com.calsario.jiashu.db.MsgRecordEventBean;
import com.calsario.jiashu.db.UBTDatabase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.LocalServer;

/**
 * UBT events go to the local database and reach the local server's /upload in batches of ten.
 * Event ids are unique per test, as the database and uploader thread live for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploadTest {
    /**
     * DAO calls run on this executor rather than on the test thread, which Robolectric treats as
     * the main thread; call() blocks on the returned future.
     */
    private final ExecutorService dbThread = Executors.newSingleThreadExecutor();
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        StatisticsUtils.preInit(app, "test");
        StatisticsUtils.initConfig(app, "test");
    }

    @Test
    public void postedEventsAreStoredUploadedAndDeleted() throws Exception {
        String eid = "job-" + System.nanoTime();
        HashMap<String, Object> values = new HashMap<>();
        values.put("city", "Hangzhou");
        UBTAgent.onEventPost(eid, "721", values);
        // Uploaded at once only if nine rows were already waiting.
        waitFor(() -> stored(eid) + uploaded(eid).size() == 1);

        // Nine more posts bring this id to ten rows, one full batch, after which all ten must be
        // on the server and none left in the database.
        for (int i = 0; i < 9; i++) {
            UBTAgent.onEventPost(eid, "721", values);
        }
        waitFor(() -> uploaded(eid).size() == 10 && stored(eid) == 0);
        JsonObject event = uploaded(eid).get(0);
        // Each uploaded row is expected to carry et 1 for onEventPost, the source id 721, channel
        // test from setUp, the posted map as a nested payload object, and no separate payloadJson
        // field.
        assertEquals("1", event.get("et").getAsString());
        assertEquals("721", event.get("srcEid").getAsString());
        assertEquals("test", event.get("ch").getAsString());
        assertEquals("Hangzhou", event.getAsJsonObject("payload").get("city").getAsString());
        assertFalse(event.has("payloadJson"));
        assertEquals("6", event.getAsJsonObject("common").get("p").getAsString());
    }

    @Test
    public void refusedUploadKeepsRecordsUntilAcceptedLater() throws Exception {
        String eid = "refused-" + System.nanoTime();
        MsgCommonParamBean common = UBTParams.commonParams;
        // With the common params cleared, uploads are refused and the rows stay; the old value is
        // restored in finally even if an assert fails.
        UBTParams.commonParams = null;
        try {
            for (int i = 0; i < 10; i++) {
                UBTAgent.onErrorEventPost(eid, "boom " + i);
            }
            waitFor(() -> stored(eid) == 10);
            // The extra pause gives the uploader time to try and fail, so the count must still be
            // ten afterwards.
            Thread.sleep(2000);
            assertEquals(10, stored(eid));
            assertTrue(uploaded(eid).isEmpty());
        } finally {
            UBTParams.commonParams = common;
        }
        // Once the params are back, an eleventh row triggers an upload of all eleven, including
        // the ten refused earlier.
        UBTAgent.onErrorEventPost(eid, "last");
        waitFor(() -> uploaded(eid).size() == 11 && stored(eid) == 0);
        assertEquals("20", uploaded(eid).get(0).get("et").getAsString());
    }

    @Test
    public void pageEndRecordsOneVisitWithDuration() throws Exception {
        String pageId = "page-" + System.nanoTime();
        IPageView page = new IPageView() {
            public String getPageId() {
                return pageId;
            }

            public String getPageName() {
                return "Test_Show";
            }

            public HashMap<String, Object> getPageValue() {
                return null;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // An end with no matching start must record nothing; only the following start and end pair
        // makes one visit, which carries a duration.
        StatisticsUtils.onPageEnd(app, page);
        StatisticsUtils.onPageStart(app, page);
        StatisticsUtils.onPageEnd(app, page);
        waitFor(() -> payloads(pageId).size() == 1);
        // The pause catches a late second record that the first wait could miss, because that wait
        // stops as soon as it sees one.
        Thread.sleep(500);
        List<JsonObject> payloads = payloads(pageId);
        assertEquals(1, payloads.size());
        assertTrue(payloads.get(0).has("duration"));
    }

    /** Payloads of the event, stored or uploaded. */
    private List<JsonObject> payloads(String eid) {
        // Payloads are gathered from both the database and the server, so the count holds whether
        // or not the row has been uploaded yet.
        List<JsonObject> found = call(() -> {
            List<JsonObject> list = new ArrayList<>();
            for (MsgRecordEventBean bean : UBTDatabase.getInstance().getMessageDao().getAllRecord()) {
                if (eid.equals(bean.getEid())) {
                    list.add(bean.getPayload().getAsJsonObject());
                }
            }
            return list;
        });
        for (JsonObject row : uploaded(eid)) {
            found.add(row.getAsJsonObject("payload"));
        }
        return found;
    }

    private int stored(String eid) {
        return call(() -> {
            int n = 0;
            for (MsgRecordEventBean bean : UBTDatabase.getInstance().getMessageDao().getAllRecord()) {
                if (eid.equals(bean.getEid())) {
                    n++;
                }
            }
            return n;
        });
    }

    private List<JsonObject> uploaded(String eid) {
        List<JsonObject> rows = server.store().table("ubt_events");
        List<JsonObject> found = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (row.has("eid") && eid.equals(row.get("eid").getAsString())) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /**
     * Blocks until the executor has run the task; any exception, including one thrown by the task
     * itself, is rethrown as an AssertionError carrying the cause.
     */
    private <T> T call(Callable<T> task) {
        try {
            return dbThread.submit(task).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike the await loops in the other tests, this does not idle the main looper and relies on
     * the uploader's own thread. It throws after about 20 s instead of returning.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 20 s");
            }
            Thread.sleep(100);
        }
    }
}
