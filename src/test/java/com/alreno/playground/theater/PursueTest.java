/*
 * Tests the 推荐 feed, the 收藏 tab and the pursue page against the server's theater/racks and
 * theater/history tables. setUp removes the current user's racks before each test, because the
 * shared server keeps its store between tests. The rack helper then seeds the rows each test
 * needs, and racked checks afterwards what the app stored or removed. The UI is driven through
 * view-model commands, clicks or dispatched touches, and every result that depends on a server
 * reply is waited for with awaitTrue or await.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterTesting.await;
import static com.alreno.playground.theater.TheaterTesting.awaitTrue;
import static com.alreno.playground.theater.TheaterTesting.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alreno.playground.theater.ui.PursueWatchActivity;
import com.alreno.playground.theater.ui.RecommendPlayFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.alreno.playground.theater.ui.WatchRecordActivity;
import com.alreno.playground.theater.viewmodel.PursueWatchVM;
import com.alreno.playground.theater.viewmodel.RecommendPlayVM;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import stubs.server.LocalServer;

/**
 * The 推荐 feed (VideoCenter/getRecommentVideo) and the pursue list: pursuing a feed drama stores it
 * (User/savaUserVideoRack) and leaves the other dramas' pursue buttons alone; the pursue page
 * (User/getVideosRack) lists it and its 更多 dialog cancels it (User/cancelUserVideoRack); an empty
 * pursue page offers 去追剧, which opens the 剧场 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PursueTest {
    private LocalServer server;
    private String uid;

    @Before
    public void setUp() throws Exception {
        // The shared server's store outlives a single test, so its tables carry rows written by
        // earlier tests.
        server = LocalServer.shared();
        uid = user().getUserId();
        // Only this user's racks are removed, so a test starts with nothing pursued, which the
        // empty-page and single-item checks depend on.
        server.store().table("theater/racks").removeIf(r -> uid.equals(r.get("uid").getAsString()));
    }

    /**
     * Adds one pursue row for the current user directly in the server table, bypassing the app.
     */
    private void rack(String vid) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("vid", vid);
        // nanoTime gives each seeded row a later stamp than the rows seeded before it in the same
        // run.
        row.addProperty("at", System.nanoTime());
        server.store().table("theater/racks").add(row);
    }

    /**
     * Reports whether the current user has a rack row for vid; the scan holds the list's monitor,
     * so it does not interleave with other code that locks the same list.
     */
    private boolean racked(String vid) {
        List<JsonObject> racks = server.store().table("theater/racks");
        synchronized (racks) {
            return racks.stream().anyMatch(r -> uid.equals(r.get("uid").getAsString()) && vid.equals(r.get("vid").getAsString()));
        }
    }

    @Test
    public void theRecommendFeedListsEverySeriesAndPursuesEachOnItsOwn() throws Exception {
        // 1001 starts out pursued, so the feed contains a drama whose pursue state differs from
        // the one the test taps.
        rack("1001");
        // tabIndex "2" selects the 推荐 tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterMainActivity.class).putExtra("tabIndex", "2");
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, intent).setup().get();
        RecommendPlayVM feed = await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendPlayFragment)
                .map(f -> ((RecommendPlayFragment) f).viewModel).findFirst().orElse(null));
        // The feed should hold one item per video in the server table, so the two counts are
        // compared rather than a fixed number.
        assertTrue(awaitTrue(() -> feed.getObItems().size() == server.store().table("theater/videos").size()));

        PlayControlItemVM second = feed.getObItems().get(1);
        assertEquals("1002", second.getItemValue().getVid());
        assertEquals(View.VISIBLE, second.getObPursueWatchVisible().get());
        // The command is run on the second item, 1002, which was not seeded as pursued.
        second.getOnPursueWatchCommand().execute();

        // The text changes only after the save request is answered, hence the wait before the
        // server table is checked.
        assertTrue(awaitTrue(() -> "已追剧".equals(second.getObPursueWatchTxt().get())));
        assertTrue(racked("1002"));
        // The third item's button stays visible, showing that pursuing 1002 did not change another
        // drama's button.
        assertEquals(View.VISIBLE, feed.getObItems().get(2).getObPursueWatchVisible().get());
    }

    @Test
    public void moreOnTheCollectTabOpensTheWatchRecord() throws Exception {
        List<JsonObject> history = server.store().table("theater/history");
        // This user's history is rebuilt with one row per video at episode 1, so the 收藏 tab has
        // enough records to show its 查看更多 entry.
        history.removeIf(h -> uid.equals(h.get("uid").getAsString()));
        for (JsonObject video : server.store().table("theater/videos")) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.add("vid", video.get("vid"));
            row.addProperty("dramaNum", 1);
            row.addProperty("at", System.nanoTime());
            history.add(row);
        }
        // tabIndex "0" opens the 收藏 tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheaterMainActivity.class).putExtra("tabIndex", "0");
        TheaterMainActivity main = Robolectric.buildActivity(TheaterMainActivity.class, intent).setup().get();
        ArrayList<View> more = new ArrayList<>();
        // The view search is repeated on each poll, clearing the list first, until exactly one
        // view shows the words.
        assertTrue(awaitTrue(() -> {
            more.clear();
            main.getWindow().getDecorView().findViewsWithText(more, "查看更多", View.FIND_VIEWS_WITH_TEXT);
            return more.size() == 1;
        }));
        // a tap on the words, dispatched through the cell as a touch arrives
        View text = more.get(0);
        // getLeft and getTop are in the parent's coordinates, so x and y are the text's centre as
        // seen by the parent that receives the events.
        float x = text.getLeft() + text.getWidth() / 2f, y = text.getTop() + text.getHeight() / 2f;
        // A DOWN and then an UP at the same point make up a tap, delivered through the parent as a
        // real touch would be.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) text.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // The start may come from posted work, so the next started intent is polled instead of
        // read once.
        Intent started = await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(WatchRecordActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cancellingFromThePursuePageRemovesTheDrama() throws Exception {
        rack("1003");

        PursueWatchActivity page = Robolectric.buildActivity(PursueWatchActivity.class).setup().get();
        PursueWatchVM list = page.viewModel;
        // setUp cleared the other racks, so 1003 is the only item the page can list.
        assertTrue(awaitTrue(() -> list.getObItems().size() == 1));
        assertEquals("1003", list.getObItems().get(0).getItemData().getVid());

        list.getObItems().get(0).getOnMoreCommand().execute();
        // The cancel button belongs to the dialog opened by the more command, so it is searched
        // for through the window and waited for.
        View cancel = await(() -> page.getWindow().getDecorView().findViewById(R.id.tv_cancel_pursue_watch));
        cancel.performClick();

        // The item leaves the list and its server row is removed, so both the page and the store
        // are checked.
        assertTrue(awaitTrue(() -> list.getObItems().isEmpty()));
        assertFalse(racked("1003"));
    }

    @Test
    public void anEmptyPursuePageOffersToGoFindADrama() throws Exception {
        // With no racks for this user left after setUp, the page loads an empty list and shows its
        // status view.
        PursueWatchActivity page = Robolectric.buildActivity(PursueWatchActivity.class).setup().get();
        View status = page.findViewById(R.id.fl_status_container);
        TextView retry = status.findViewById(R.id.tv_status_retry);
        // The retry button becomes visible only once the empty answer has arrived.
        assertTrue(awaitTrue(() -> retry.isShown()));
        assertEquals("去追剧", retry.getText().toString());
        assertTrue(page.viewModel.getObItems().isEmpty());

        retry.performClick();
        // The page itself starts the main activity, so the started intent is read from the page's
        // shadow.
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(TheaterMainActivity.class.getName(), started.getComponent().getClassName());
        // tabIndex "1" is the 剧场 tab.
        assertEquals("1", started.getStringExtra("tabIndex"));
    }
}
