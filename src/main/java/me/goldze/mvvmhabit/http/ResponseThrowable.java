package me.goldze.mvvmhabit.http;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求失败的统一异常，code 为 HTTP 状态码，网络不可用时为 NETWORK_ERROR，其它为 UNKNOWN
 */
public class ResponseThrowable extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;

    public final int code;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    /**
     * Wraps any failure; one that already is a ResponseThrowable is returned as it is.
     */
    public static ResponseThrowable from(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code());
        }
        return new ResponseThrowable(e, e instanceof IOException ? NETWORK_ERROR : UNKNOWN);
    }
}
