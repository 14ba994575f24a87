/*
 * Result of the token-validity request in WXServiceAPI. Gson fills both fields by their JSON
 * names, and errmsg can also be overwritten locally.
 */
package com.brivirix.sdk.weixin.login;

/**
 * WeChat's error answer: errcode 0 means ok.
 */
public class WXMsg {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "WXMsg{errcode=" + errcode + ", errmsg=" + errmsg + "}";
    }
}
