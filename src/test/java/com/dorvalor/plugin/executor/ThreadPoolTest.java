/*
 * Checks that the shared pool runs both a submitted task and a delayed runnable, with one latch of
 * two counts that each must count down.
 */
package com.dorvalor.plugin.executor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTest {

    @Test
    public void runsTasksAndDelayedRunnables() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        ThreadPool.getInstance().execute(new Task() {
            @Override
            public void runTask() {
                done.countDown();
            }
        });
        long start = System.nanoTime();
        ThreadPool.getInstance().executeDelayed(done::countDown, 200);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Taking the start time before executeDelayed means a run at or after the 200 ms delay
        // passes, while an earlier run fails.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));
    }
}
