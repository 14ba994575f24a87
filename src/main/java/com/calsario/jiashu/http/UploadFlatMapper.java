/*
 * Raw Rx function for flatMap that ignores its input and always returns the observable given to
 * its constructor.
 */
package com.calsario.jiashu.http;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class UploadFlatMapper implements Function {
    private final Observable observable;

    public UploadFlatMapper(Observable observable) {
        this.observable = observable;
    }

    @Override
    public final Object apply(Object it) throws Throwable {
        return this.invoke(it);
    }

    private final Observable invoke(Object it) {
        return this.observable;
    }
}
