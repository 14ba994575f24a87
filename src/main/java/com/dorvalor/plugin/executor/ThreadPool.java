/*
 * Provides one lazily created, shared executor backed by a cached thread pool. Task objects are
 * handed straight to it, while plain Runnables are first wrapped in a Task that sleeps for a given
 * delay before running them.
 */
package com.dorvalor.plugin.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {

	private static ThreadPool instance = null;

	private ExecutorService executor = null;

	protected ThreadPool() {
		executor = Executors.newCachedThreadPool();
	}

	public static ThreadPool getInstance() {
		if (instance == null) {
			instance = new ThreadPool();
		}
		return instance;
	}

	public final void execute(Task task) {
		executor.execute(task);
	}

	/**
	 * A zero delay still goes through the wrapper, so the runnable always runs on a pool thread
	 * rather than the caller's thread.
	 */
	public final void execute(final Runnable runnable) {
		executeDelayed(runnable, 0);
	}

	public final void executeDelayed(final Runnable runnable, final long delayMillis) {
		// A null runnable is silently ignored.
		if (runnable != null) {
			Task delayedTask = new Task() {
				@Override
				public final void runTask() {
					try {
						Thread.sleep(delayMillis);
					} catch (InterruptedException ignored) {
					}
					runnable.run();
				}
			};
			// Stamps the task with the current epoch time in seconds.
			delayedTask.setPriority((int) (System.currentTimeMillis() / 1000L));
			execute(delayedTask);
		}
	}


}
