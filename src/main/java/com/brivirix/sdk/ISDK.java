/*
 * Contract for SDK wrappers that are initialised with an app id and secret.
 */
package com.brivirix.sdk;

public interface ISDK {

    void init(String appId, String appSecret);
}
