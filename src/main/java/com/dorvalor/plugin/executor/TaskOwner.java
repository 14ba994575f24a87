package com.dorvalor.plugin.executor;

/**
 * Marks the object a Task was started for.
 */
public interface TaskOwner {
}
