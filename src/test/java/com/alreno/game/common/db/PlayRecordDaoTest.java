/*
 * Exercises the play-record DAO against the app's shared Room database singleton under
 * Robolectric. setUp makes Room's background and main-thread executors run tasks inline and then
 * empties the table, so each test starts with no rows and LiveData updates arrive before the next
 * statement runs. tearDown restores the default executors. The tests cover replacement by user,
 * newest-first order, the capped query and live observation.
 */
package com.alreno.game.common.db;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Observer;

import com.alreno.game.common.db.entity.PlayRecordEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayRecordDaoTest {
    private PlayRecordDao dao;

    @Before
    public void setUp() {
        // Room's LiveData queries run on the arch executors; run them in place.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting every thread as the main thread lets LiveData's main-thread checks in
                // observeForever and in value updates pass on the test thread.
                return true;
            }
        });
        dao = AppDB.getInstance().getPlayRecordDao();
        // The database is a singleton shared between tests, so without this, rows left by an
        // earlier test would show up here.
        dao.removeAll();
    }

    @After
    public void tearDown() {
        // A null delegate makes ArchTaskExecutor go back to its default executors for any later
        // tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static PlayRecordEntity record(String user, String name, long time) {
        // Sets only the user, the name, an app field derived from the user, and the time. In these
        // tests the user acts as the row's identity and the time decides the order.
        return new PlayRecordEntity(user, null, null, name, "app-" + user, null, time);
    }

    private static List<String> names(List<PlayRecordEntity> rows) {
        List<String> names = new ArrayList<>();
        for (PlayRecordEntity row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void sameUserIsReplacedAndNewestComesFirst() {
        dao.insert(record("u1", "old", 100));
        dao.insert(record("u2", "second", 200));
        dao.insert(record("u1", "new", 300));
        // The second u1 insert replaced the first row instead of adding a new one, and rows come
        // back newest first: "new" (time 300) ahead of "second" (200), with "old" gone.
        assertEquals(List.of("new", "second"), names(dao.queryAll()));
        // remove deletes by user, leaving only u2's row.
        dao.remove("u1");
        assertEquals(List.of("second"), names(dao.queryAll()));
    }

    @Test
    public void limitedQueriesStopAtTwenty() {
        List<PlayRecordEntity> batch = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Users u0 to u24 are all distinct, so no row replaces another; with time i, n24 is
            // the newest row.
            batch.add(record("u" + i, "n" + i, i));
        }
        dao.insertBatch(batch);
        assertEquals(25, dao.queryAll().size());
        List<PlayRecordEntity> limited = dao.queryAllLimit();
        // queryAll returns all 25 rows, while queryAllLimit stops at 20, led by the newest, n24 at
        // time 24.
        assertEquals(20, limited.size());
        assertEquals("n24", limited.get(0).getName());
    }

    @Test
    public void liveRecordsFollowChanges() {
        List<List<PlayRecordEntity>> seen = new ArrayList<>();
        Observer<List<PlayRecordEntity>> observer = seen::add;
        androidx.lifecycle.LiveData<List<PlayRecordEntity>> live = dao.getAllRecord();
        live.observeForever(observer);
        dao.insert(record("u1", "a", 1));
        // Only the latest emission is checked, because seen may also hold earlier ones, such as
        // the initial load. With inline executors, the update is already in seen when insert
        // returns.
        assertEquals(List.of("a"), names(seen.get(seen.size() - 1)));
        dao.removeAll();
        assertEquals(List.of(), names(seen.get(seen.size() - 1)));
        // Detaching the observer ends the live query's hold on this test's list.
        live.removeObserver(observer);
    }
}
