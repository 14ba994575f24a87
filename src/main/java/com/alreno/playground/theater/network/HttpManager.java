/*
 * Holds the theater module's own Retrofit client, built once for the current environment's base
 * URL, and hands request execution to the common network manager. Each request passes the
 * public-header interceptor first and then the token interceptor, which reads the theater token
 * again for every request. Callers get the client from getDefaultClient and run the resulting
 * observables through execute.
 */
package com.alreno.playground.theater.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alreno.game.common.network.PublicHeaderInterceptor;
import com.brimeto.base.global.Constants;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.core.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.network.HttpConfiguation;
import me.goldze.mvvmhabit.network.RetrofitClient;

import retrofit2.Response;

/**
 * 剧场网络请求管理器
 */
public class HttpManager {

    private final RetrofitClient defaultClient;

    public static HttpManager getInstance() {
        return SingletonHolder.instance;
    }

    private HttpManager() {
        // Public headers and sign as in the common client; the theater token, once init has stored
        // one, replaces the token header.
        defaultClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl())
                .addInterceptor(new PublicHeaderInterceptor())
                .addInterceptor(chain -> {
                    // The token is read on every request, so the client needs no rebuild when the
                    // token changes.
                    String token = TheaterUserManager.INSTANCE.getToken();
                    if (TextUtils.isEmpty(token)) {
                        return chain.proceed(chain.request());
                    }
                    // header() replaces any token header set by the earlier interceptor rather
                    // than adding a second one.
                    return chain.proceed(chain.request().newBuilder().header("token", token).build());
                }));
    }

    private static class SingletonHolder {

        /**
         * Created on the first getInstance call; class initialisation guarantees this happens only
         * once, even across threads.
         */
        private static final HttpManager instance = new HttpManager();
    }

    public RetrofitClient getDefaultClient() {
        return defaultClient;
    }

    /**
     * Same pipeline as the common HttpManager: io thread, lifecycle binding, error transformers.
     */
    public <B extends BaseResponse, T extends Response<B>> Observable<T> execute(@Nullable LifecycleProvider lifecycleProvider, Observable<T> observable) {
        // Only delegates, so threading, lifecycle binding and error handling all come from the
        // common manager.
        return com.alreno.game.common.network.HttpManager.getInstance().execute(lifecycleProvider, observable);
    }
}
