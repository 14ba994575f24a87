/*
 * OkHttp interceptor that copies a shared header map onto every outgoing request before passing it
 * down the chain.
 */
package me.goldze.mvvmhabit.http.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头
 */
public class BaseInterceptor implements Interceptor {

    /**
     * Held by reference rather than copied, and a null map simply adds no headers.
     */
    private final Map<String, String> headers;

    public BaseInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Headers are read on each request, so later changes to the map apply; null values are skipped.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header replaces any value of the same name already on the request, whereas
                    // addHeader would append a second one.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
