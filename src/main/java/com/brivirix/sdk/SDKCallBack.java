/*
 * Listener for an operation ending in success, failure with a message, or cancellation.
 */
package com.brivirix.sdk;

public interface SDKCallBack {

    void onSuccess();

    void onFailure(String error);

    void onCancel();
}
