package com.brimeto.base.function;

/**
 * Callback with two arguments and no result; either argument may be null.
 */
public interface Func4<A, B> {
    void run(A first, B second);
}
