/*
 * A static CompositeDisposable holds bus subscriptions for the life of the process, and add and
 * remove ignore null.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 保存 RxBus 订阅，使其不被回收
 */
public final class RxSubscriptions {

    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    /**
     * CompositeDisposable.remove also disposes the subscription it takes out.
     */
    public static void remove(Disposable disposable) {
        if (disposable != null) {
            subscriptions.remove(disposable);
        }
    }
}
