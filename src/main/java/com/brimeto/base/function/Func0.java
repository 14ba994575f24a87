package com.brimeto.base.function;

/**
 * Callback with no argument that returns a value.
 */
public interface Func0<T> {
    T run();
}
