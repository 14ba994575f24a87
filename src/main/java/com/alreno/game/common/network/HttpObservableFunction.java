/*
 * Wraps a stored Observable as an RxJava Function: apply hands that source and the incoming
 * Observable to HttpManager.transformHttpObservable, ignores any result, and returns the stored
 * source object itself.
 */
package com.alreno.game.common.network;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * 交给 HttpManager 处理后 返回原始的 Observable
 */
public final class HttpObservableFunction implements Function {
    private final Observable source;

    public HttpObservableFunction(Observable source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object httpBaseEntityObservable) throws Throwable {
        Observable source = this.source;
        HttpManager.transformHttpObservable(source, (Observable) httpBaseEntityObservable);
        return source;
    }
}
