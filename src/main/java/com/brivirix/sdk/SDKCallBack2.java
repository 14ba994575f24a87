/*
 * Like SDKCallBack, but success delivers a typed result value.
 */
package com.brivirix.sdk;

public interface SDKCallBack2<Result> {

    void onSuccess(Result result);

    void onFailure(String error);

    void onCancel();
}
