/*
 * Shares one executor of at most two threads for background tasks. Tasks beyond the two that are
 * running wait in an unbounded priority queue, ordered by PriorityRunnable's compareTo, and idle
 * threads end after 30 seconds.
 */
package com.brimeto.base.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs background work on a small pool; tasks that must wait are taken by priority.
 */
public class WorkTaskManager {

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    private static class Holder {
        static final WorkTaskManager INSTANCE = new WorkTaskManager();
    }

    public static WorkTaskManager getInstance() {
        return Holder.INSTANCE;
    }

    private WorkTaskManager() {
        // Lets even the two core threads stop when idle; new threads start for the next task.
        executor.allowCoreThreadTimeOut(true);
    }

    public void addWorkEventTask(PriorityRunnable task) {
        // A task starts at once if a thread is free, whatever its priority; the ordering only
        // applies to tasks that wait.
        executor.execute(task);
    }
}
