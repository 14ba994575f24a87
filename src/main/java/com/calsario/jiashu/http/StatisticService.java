/*
 * Retrofit endpoints posting an event JSON body to upload, either as an Rx Observable or as a Call
 * that can run synchronously.
 */
package com.calsario.jiashu.http;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticService {

    @POST("upload")
    Observable<Response<Object>> uploadEvent(@Body RequestBody requestBody);


    @POST("upload")
    Call<Object> uploadEventQueue(@Body RequestBody requestBody);
}
