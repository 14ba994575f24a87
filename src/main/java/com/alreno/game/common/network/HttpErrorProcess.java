/*
 * Supplies an RxJava transformer that passes each Retrofit response on unchanged, except that the
 * saved user token is cleared when the response body reports code 1209.
 */
package com.alreno.game.common.network;

import com.brimeto.base.utils.UserManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.Response;

public class HttpErrorProcess {
    public static <T> ObservableTransformer<T, T> businessExceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable observable) {
                // The raw Observable makes this cast unchecked, so each item must be a Retrofit
                // Response wrapping a BaseResponse, or map throws ClassCastException.
                return observable.map(new HandleFuc<>());
            }
        };
    }

    private static class HandleFuc<T> implements Function<Response<BaseResponse<T>>, Response<BaseResponse<T>>> {
        @Override
        public Response<BaseResponse<T>> apply(Response<BaseResponse<T>> response) {
            // A response with no body is passed on without its code being checked.
            if (response.body() == null) {
                return response;
            } else {
                if (response.body().getCode() == 1209) {
                    UserManager.INSTANCE.saveToken("");
                }
                return response;
            }
        }
    }
}
