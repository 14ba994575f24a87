/*
 * Generic envelope that a JSON body is mapped onto. isOk is what HttpSubscribeImpl uses to split
 * business success from business failure, apart from the HTTP status.
 */
package me.goldze.mvvmhabit.http;

/**
 * 接口返回的统一结构：{"code":0,"message":"","servertime":秒,"result":{...}}
 */
public class BaseResponse<T> {

    /**
     * 业务码，0 为成功
     */
    private int code;
    private String message;
    /**
     * 服务器时间(秒)
     */
    private long servertime;
    protected T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getServertime() {
        return servertime;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Subclasses for other servers override this with their own success code.
     */
    public boolean isOk() {
        // Any nonzero code, for example 401 or -1, counts as a failure.
        return code == 0;
    }
}
