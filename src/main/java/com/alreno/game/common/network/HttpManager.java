/*
 * Keeps one process-wide HttpManager holding RetrofitClients, each tied to a base URL and an
 * interceptor. The default client is built with the instance, and the caiQing, game, time and
 * weather clients are built on their first getter call and then reused. execute moves the request
 * to the io scheduler, delivers results on the main thread, optionally ties them to a lifecycle,
 * and ends with HttpErrorProcess's token-clearing step.
 */
package com.alreno.game.common.network;

import androidx.annotation.Nullable;

import com.brimeto.base.global.Constants;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.network.HttpConfiguation;
import me.goldze.mvvmhabit.network.RetrofitClient;
import me.goldze.mvvmhabit.utils.RxUtils;

import retrofit2.Response;

/**
 * 网络请求管理器
 */
public class HttpManager {

    private RetrofitClient defaultClient;
    private RetrofitClient caiQingClient;
    private RetrofitClient gameClient;
    private RetrofitClient weatherClient;
    private RetrofitClient timeClient;

    public static HttpManager getInstance() {

        return SingletonHolder.instance;
    }

    private HttpManager() {
        defaultClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl())
                .addInterceptor(new PublicHeaderInterceptor()));
    }

    private static class SingletonHolder {

        /**
         * Created when getInstance first loads this holder class; JVM class initialization makes
         * that happen once.
         */
        private static HttpManager instance = new HttpManager();
    }

    public <B extends BaseResponse, T extends Response<B>> Observable<T> execute(@Nullable LifecycleProvider lifecycleProvider, Observable<T> observable) {
        // The io observeOn comes before flatMap, so HttpObservableFunction runs on an io thread,
        // and downstream work then moves to the main thread.
        Observable pipeline = Observable.just(observable).observeOn(Schedulers.io())
                .flatMap(new HttpObservableFunction(observable)).observeOn(AndroidSchedulers.mainThread());
        // With a null provider, the request is not tied to any lifecycle and runs until it
        // completes or fails.
        if (lifecycleProvider != null) {
            pipeline = pipeline.compose(RxUtils.bindToLifecycle(lifecycleProvider));  //请求与View周期同步
        }
        pipeline = pipeline.compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .compose(HttpErrorProcess.businessExceptionTransformer()); // 业务错误的异常转换, 处理http请求成功，但是业务错误的情况
        return pipeline;
    }

    /**
     * HttpObservableFunction hands each request here before returning its source; requests pass
     * through unchanged.
     */
    static Observable transformHttpObservable(Observable source, Observable observable) {
        return source;
    }

    public RetrofitClient getCaiQingClient() {
        if (caiQingClient == null) {
            // Same base URL as the default client, but it is the only client here that uses
            // CQPublicHeaderInterceptor.
            caiQingClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl())
                    .addInterceptor(new CQPublicHeaderInterceptor()));
        }
        return caiQingClient;
    }

    public RetrofitClient getDefaultClient() {
        return defaultClient;
    }

    public <T> T getDefaultServices(Class<T> services) {
        return getDefaultClient().create(services);
    }

    public RetrofitClient getGameClient() {
        if (gameClient == null) {
            gameClient = new RetrofitClient(HttpConfiguation.create(Constants.getGameUrl())
                    .addInterceptor(new PublicHeaderInterceptor()));
        }
        return gameClient;
    }

    public RetrofitClient getTimeClient() {
        if (timeClient == null) {
            // The only client built here with no interceptor added; it differs from the default
            // client by its setTimeOut(5000).
            timeClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl())
                    .setTimeOut(5000));
        }
        return timeClient;
    }

    public RetrofitClient getWeatherClient() {
        if (weatherClient == null) {
            weatherClient = new RetrofitClient(HttpConfiguation.create(Constants.getWeatherUrl())
                    .addInterceptor(new PublicHeaderInterceptor()));
        }
        return weatherClient;
    }
}
