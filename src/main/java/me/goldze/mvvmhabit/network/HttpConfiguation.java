/*
 * Fluent settings holder for the HTTP client. create() is the only way to build one, and it sets
 * the base URL; each setter returns this so calls chain. RetrofitClient reads the base URL,
 * timeout, headers and interceptor list when it builds its clients.
 */
package me.goldze.mvvmhabit.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * ================================================
 * 一些配置
 * <p>
 */

public class HttpConfiguation {
    private String baseUrl; //基础url
    /**
     * Seconds; RetrofitClient applies this one value to the connect, write and read timeouts
     * alike.
     */
    private int timeOut = 10;//超时时间
    private int cacheTimeOut = 1024 * 1024 * 10;//设置缓存配置，最大缓存空间为10M(默认)
    private String cacheDirName;//缓存目录名称
    private Map<String, String> heads;
    /**
     * RetrofitClient adds these after its header interceptor, in the order they were added here.
     */
    private List<Interceptor> interceptors = new ArrayList<>(); //用户自定义的拦截器。

    private HttpConfiguation() {
    }

    public static HttpConfiguation create(String baseUrl) {
        HttpConfiguation configuation = new HttpConfiguation();
        configuation.setBaseUrl(baseUrl);
        return configuation;
    }

    public HttpConfiguation addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCacheDirName() {
        return cacheDirName;
    }

    public int getCacheTimeOut() {
        return cacheTimeOut;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public HttpConfiguation setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpConfiguation setCacheDirName(String cacheDirName) {
        this.cacheDirName = cacheDirName;
        return this;
    }

    public HttpConfiguation setHeads(Map<String, String> heads) {
        // The first call keeps the caller's map itself. Later calls copy entries into that same
        // map, so the caller's first map is modified and duplicate keys take the newer value.
        if (this.heads == null) {
            this.heads = heads;
        } else {
            this.heads.putAll(heads);
        }
        return this;
    }

    public HttpConfiguation setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public HttpConfiguation setCacheDirName(int cacheTimeOut) {
        this.cacheTimeOut = cacheTimeOut;
        return this;
    }
}
