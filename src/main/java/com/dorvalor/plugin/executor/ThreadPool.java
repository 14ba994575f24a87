package com.dorvalor.plugin.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {

	private static ThreadPool s_instance = null;

	private ExecutorService executor = null;

	protected ThreadPool() {
		executor = Executors.newCachedThreadPool();
	}

	public static ThreadPool getInstance() {
		if (s_instance == null) {
			s_instance = new ThreadPool();
		}
		return s_instance;
	}

	public final void execute(Task task) {
		executor.execute(task);
	}

	public final void execute(final Runnable runnable) {
		executeDelayed(runnable, 0);
	}

	/**
	 * Wraps the runnable in a Task that sleeps delayMillis on a pool thread and then runs it. A
	 * null runnable is dropped. An interrupted sleep still runs it, just early.
	 */
	public final void executeDelayed(final Runnable runnable2, final long delayMillis) {
		if (runnable2 != null) {
			Task local = new Task() {
				@Override
				public final void runTask() {
					try {
						Thread.sleep(delayMillis);
					} catch (InterruptedException localInterruptedException) {
					}
					runnable2.run();
				}
			};
			// The priority is the current epoch time in seconds, truncated to int.
			local.setPriority(Long.valueOf(System.currentTimeMillis() / 1000L).intValue());
			execute(local);
		}
	}


}
