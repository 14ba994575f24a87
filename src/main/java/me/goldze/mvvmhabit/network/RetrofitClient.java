/*
 * Builds one OkHttpClient and one Retrofit instance from an HttpConfiguation, then hands out API
 * service proxies through create(). Requests carry persistent cookies, the configured headers and
 * timeouts, and any custom interceptors. Responses pass first through an empty-body check and then
 * Gson, and service methods can return RxJava 3 types. execute() is a static helper that
 * subscribes an Observable on the IO scheduler and delivers results on the Android main thread.
 */
package me.goldze.mvvmhabit.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.cookie.CookieJarImpl;
import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;
import me.goldze.mvvmhabit.http.interceptor.BaseInterceptor;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ================================================
 * 网络框架封装
 * <p>
 */

public class RetrofitClient {

    private Retrofit retrofit;
    private HttpConfiguation configuation;
    /**
     * Set before the constructor body runs, so the cookie store is created with the context
     * obtained from Utils.
     */
    private Context context = Utils.getContext();
    private OkHttpClient okHttpClient;


    public RetrofitClient(@NonNull HttpConfiguation httpConfiguation){

        configuation = httpConfiguation;
        // TextUtils.isEmpty catches both a null and an empty base URL.
        if (TextUtils.isEmpty(configuation.getBaseUrl()))throw new RuntimeException("baseUrl 不能为空");
        //OKHttp build
        //实例化https的配置类工具类
        SslHttpsUtils.SSLParams sslParams = SslHttpsUtils.getSslSocketFactory();


        //okhttp的构建类
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(context)))
                .addInterceptor(new BaseInterceptor(configuation.getHeads()))    //请求拦截器
                .connectTimeout(configuation.getTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(configuation.getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(configuation.getTimeOut(), TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));
        //配置https
        if (sslParams.sslSocketFactory != null && sslParams.trustManager != null)
            builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);


        //自定义拦截器
        if (configuation.getInterceptors() != null) for (Interceptor interceptor : configuation.getInterceptors()) builder.addInterceptor(interceptor);

        // Interceptors run in the order they were added: the header interceptor first, then the
        // custom ones. The pool keeps up to 8 idle connections for 15 seconds. The SSL factory is
        // applied only when both it and its trust manager are present.
        okHttpClient = builder.build();

        //retrofit build
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(new NullOrEmptyConvertFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(configuation.getBaseUrl())
                .build();


    }

    public static <T> T execute(Observable<T> observable, Observer<T> observer) {
        // Upstream work and disposal run on the IO scheduler, while observer callbacks run on the
        // main thread. The return value is always null, so results arrive only through the
        // observer.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return null;
    }

    public <T>T create(final Class<T> service){
        if (service==null) throw new RuntimeException("Api service is null!");
        return retrofit.create(service);
    }


    /**
     * 响应体长度为0时返回空字符串，否则交给下一个转换器处理
     */
    public class NullOrEmptyConvertFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            // This factory is registered before the Gson factory, so nextResponseBodyConverter
            // returns Gson's converter for the same type.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // contentLength is -1 when the length is unknown, and such bodies still go to
                    // the delegate; only an explicit zero length yields the empty string.
                    if (body.contentLength() == 0) {
                        return "";
                    }
                    return delegate.convert(body);
                }
            };
        }

    }




}
