/*
 * Process-wide event bus over one serialized PublishSubject. post pushes any object into it and
 * toObservable filters that stream by class, so a subscriber gets only events posted after it
 * subscribed.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * 事件总线：post 的对象发给当前订阅了其类型的观察者，订阅前发出的事件收不到
 */
public final class RxBus {

    private static volatile RxBus defaultInstance;

    /**
     * Serialized so that post may be called from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of eventType and its subclasses, on the poster's thread.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
