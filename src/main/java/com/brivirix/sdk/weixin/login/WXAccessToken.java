/*
 * Gson model of WeChat's OAuth token answer, mapping its snake_case JSON keys onto fields. Only
 * the access token, refresh token and open id have getters.
 */
package com.brivirix.sdk.weixin.login;

import com.google.gson.annotations.SerializedName;

public class WXAccessToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("openid")
    private String openId;
    @SerializedName("scope")
    private String scope;
    @SerializedName("unionid")
    private String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Leaves the access token, refresh token and union id out of the text.
     */
    @Override
    public String toString() {
        return "WXAccessToken{openId=" + openId + ", scope=" + scope + ", expiresIn=" + expiresIn + "}";
    }
}
