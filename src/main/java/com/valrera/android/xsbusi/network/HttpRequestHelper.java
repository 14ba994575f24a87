/*
 * Sends JSON bodies as POST requests through one lazily created OkHttpClient and hands the outcome
 * back through RequestCallback. OkHttp runs the call and its callbacks off the main thread. Each
 * outcome is posted to the main looper, so callback methods can touch views. Failures, non-2xx
 * responses, missing bodies and read errors all end in onRequestError.
 */
package com.valrera.android.xsbusi.network;

import android.os.Handler;
import android.os.Looper;

import com.brimeto.base.global.Constants;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POSTs to the business server (the app's base URL). Results come back on the main thread.
 */
public class HttpRequestHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public interface RequestCallback {
        void onRequestError();

        void onRequestOk(String response);
    }

    public static void post(String path, String jsonBody, RequestCallback callback) {
        // path is resolved against the base URL like a link. With a base path ending in /api/,
        // "user" gives /api/user, while a base ending in /api gives /user, and a leading slash
        // replaces the base path.
        Request request = new Request.Builder()
                .url(HttpUrl.get(Constants.getBaseUrl()).resolve(path))
                .post(RequestBody.create(JSON, jsonBody))
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onRequestError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        mainHandler.post(callback::onRequestError);
                        return;
                    }
                    // The body is read in full here, off the main thread, because it can be read
                    // only once and the response is closed in finally.
                    String body = response.body().string();
                    mainHandler.post(() -> callback.onRequestOk(body));
                } catch (IOException e) {
                    mainHandler.post(callback::onRequestError);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * synchronized, so concurrent first calls share a single client and its connection pool.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
