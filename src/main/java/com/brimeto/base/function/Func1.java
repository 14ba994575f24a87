package com.brimeto.base.function;

/**
 * Callback with one argument and no result.
 */
public interface Func1<T> {
    void run(T t);
}
