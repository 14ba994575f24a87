/*
 * Callback-based contract for the WeChat OAuth steps: get, check and refresh an access token, and
 * fetch the user profile with a token and open id.
 */
package com.brivirix.sdk.weixin.login;

import com.brivirix.sdk.SDKCallBack2;

public interface IWXLogin {

    void getAccessToken(SDKCallBack2<WXAccessToken> callback);

    void checkAccessToken(String accessToken, String openId, SDKCallBack2<Boolean> callback);

    void getWXUserInfo(String accessToken, String openId, SDKCallBack2<WXUserInfo> callback);

    void refreshAccessToken(String refreshToken, SDKCallBack2<WXAccessToken> callback);
}
