/*
 * Lazily created singleton holding the Retrofit client for the event upload service and handing
 * out service proxies built on it. execute wraps an upload observable with thread switching and
 * shared transformers.
 */
package com.calsario.jiashu.http;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.goldze.mvvmhabit.network.HttpConfiguation;
import me.goldze.mvvmhabit.network.RetrofitClient;
import me.goldze.mvvmhabit.utils.RxUtils;

import retrofit2.Response;

public class UBTUploadManager {
    private RetrofitClient retrofitClient;

    private static class SingletonHolder {
        /**
         * The holder class defers construction until getInstance first runs, and class
         * initialisation makes that happen once.
         */
        private static UBTUploadManager instance = new UBTUploadManager();
    }

    public static UBTUploadManager getInstance() {
        return SingletonHolder.instance;
    }


    public <T extends Response<Object>> Observable<T> execute(Observable<T> observable){
        // UploadFlatMapper ignores the emitted item and returns the given observable, so flatMap
        // subscribes to it after the switch to io.
        Observable<T> result=Observable.just(observable)
                .observeOn(Schedulers.io())
                .flatMap(new UploadFlatMapper(observable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer());
        return result;
    }

    /**
     * 获取已经设置过BaseUrl的{@link RetrofitClient}
     */
    public RetrofitClient getDefaultClient() {
        return this.retrofitClient;
    }


    public <T> T getDefaultServices(Class<T> service) {
        return getDefaultClient().create(service);
    }

    private UBTUploadManager() {
        this.retrofitClient = new RetrofitClient(HttpConfiguation.create("https://log.upload-service.example/"));
    }
}
