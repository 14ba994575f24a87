/*
 * Runnable base class whose run delegates to the abstract runTask; its priority can be set only
 * from within this package.
 */
package com.dorvalor.plugin.executor;

public abstract class Task implements Runnable {
	protected TaskOwner owner;
	private int priority = 0;

	private int getPriority() {
		return priority;
	}

	final void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public void run () {
		runTask();
	}

	public abstract void runTask();
}
