/*
 * Retrofit declarations of four WeChat OAuth requests, each sending every argument as a query
 * parameter. Each method returns an unexecuted Call whose JSON body is mapped onto WXAccessToken,
 * WXMsg or WXUserInfo.
 */
package com.brivirix.sdk.weixin.login;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat OAuth HTTP API.
 */
public interface WXServiceAPI {

    /**
     * Exchanges the login auth code for a token. The grant type value comes from the caller and is
     * not fixed here.
     */
    @GET("sns/oauth2/access_token")
    Call<WXAccessToken> getAccessTokenInfo(@Query("appid") String appId,
                                           @Query("secret") String appSecret,
                                           @Query("code") String code,
                                           @Query("grant_type") String grantType);

    @GET("sns/auth")
    Call<WXMsg> checkTokenValidity(@Query("access_token") String accessToken,
                                   @Query("openid") String openId);

    @GET("sns/userinfo")
    Call<WXUserInfo> getUserInfo(@Query("access_token") String accessToken,
                                 @Query("openid") String openId);

    /**
     * Trades a refresh token for a new WXAccessToken without a new auth code.
     */
    @GET("sns/oauth2/refresh_token")
    Call<WXAccessToken> refreshToken(@Query("appid") String appId,
                                     @Query("refresh_token") String refreshToken,
                                     @Query("grant_type") String grantType);
}
