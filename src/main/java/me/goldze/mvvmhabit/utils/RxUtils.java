package me.goldze.mvvmhabit.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * Rx 相关工具：生命周期绑定、线程调度、异常转换、防重复点击
 */
public final class RxUtils {

    /**
     * 防重复点击间隔(毫秒)
     */
    private static final long MULTI_CLICK_INTERVAL = 1000;

    private RxUtils() {
    }

    /**
     * Ends the stream when the provider's lifecycle ends.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /**
     * Ends the stream at the given lifecycle event.
     */
    public static <T, E> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider<E> lifecycle, E event) {
        return lifecycle.bindUntilEvent(event);
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any error reaches the observer as a ResponseThrowable.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext(e -> Observable.error(ResponseThrowable.from(e)));
    }

    /**
     * Clicks within a second of the last accepted one are ignored.
     */
    public static void onMultiClick(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last != 0 && now - last < MULTI_CLICK_INTERVAL) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }
}
