/*
 * Implements WeChat sign-in and token calls on top of the WeChat open SDK and WeChat's HTTP API
 * through Retrofit. getAccessToken sends an authorization request to the WeChat app and parks the
 * caller's callback in accessTokenCallback. The app's reply arrives through onResp(BaseResp,
 * Bundle), which exchanges the returned code in requestForAccessToken and then completes and
 * clears that callback. A 10-second timer started with the request fails the callback if no reply
 * arrives in time, and onResp disposes it. The check, user-info and refresh calls are independent
 * one-shot HTTP requests that report straight to the callback they were given.
 */
package com.brivirix.sdk.weixin;

import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.brivirix.sdk.SDKCallBack2;
import com.brivirix.sdk.weixin.login.IWXAPILoginEventHandler;
import com.brivirix.sdk.weixin.login.IWXLogin;
import com.brivirix.sdk.weixin.login.WXAccessToken;
import com.brivirix.sdk.weixin.login.WXMsg;
import com.brivirix.sdk.weixin.login.WXServiceAPI;
import com.brivirix.sdk.weixin.login.WXUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class WXLoginImpl implements IWXLogin, IWXAPILoginEventHandler {
    /**
     * Sent as the request state and required back in onResp; a reply carrying any other state is
     * treated as a cancellation.
     */
    private static final String SCOPE_USER_INFO_STATE = "ScopeUserInfo";

    private String appId;
    private String appSecret;
    private IWXAPI wxApi;

    /**
     * Static, so one Retrofit instance is shared by every WXLoginImpl and is built on first use by
     * getRetrofit.
     */
    private static Retrofit retrofit;

    /**
     * Callback of the pending getAccessToken flow. Each completion path reports to it and then
     * sets it to null, so later events for the same flow find nothing to report.
     */
    private SDKCallBack2<WXAccessToken> accessTokenCallback;

    /**
     * Handle to the 10-second timeout of the pending authorization; disposed when a reply arrives
     * or a new request starts.
     */
    private Disposable timeoutDisposable;

    public WXLoginImpl(IWXAPI wxApi, String appId, String appSecret) {
        this.wxApi = wxApi;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.weixin.qq.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 通过code获取access_token
     */
    private void requestForAccessToken(String code) {
        WXServiceAPI serviceAPI = getRetrofit().create(WXServiceAPI.class);
        // Exchanges the one-time code from the WeChat reply for a token, using both app
        // credentials and the authorization_code grant.
        Call<WXAccessToken> call = serviceAPI.getAccessTokenInfo(appId, appSecret, code, "authorization_code");
        call.enqueue(new Callback<WXAccessToken>() {
            @Override
            public void onResponse(Call<WXAccessToken> call, Response<WXAccessToken> response) {
                if (response.isSuccessful()) {
                    KLog.d("access token received");
                    if (accessTokenCallback != null) {
                        accessTokenCallback.onSuccess(response.body());
                    }
                } else {
                    KLog.d(response.errorBody());
                    WXMsg msg = null;
                    // Non-2xx replies carry a WeChat error JSON, which is parsed into WXMsg so its
                    // errmsg reaches the caller. Any failure to read or parse it, including a null
                    // error body, falls back to a fixed message.
                    try {
                        msg = new Gson().fromJson(response.errorBody().string(), WXMsg.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = new WXMsg();
                        msg.setErrmsg("微信返回错误");
                    }
                    KLog.d(msg);
                    if (accessTokenCallback != null) {
                        accessTokenCallback.onFailure(msg.getErrmsg());
                    }
                }
                // Cleared on every response path, which ends the current authorization flow.
                accessTokenCallback = null;
            }

            @Override
            public void onFailure(Call<WXAccessToken> call, Throwable t) {
                KLog.e(t);
                if (accessTokenCallback != null) {
                    accessTokenCallback.onFailure("请求失败");
                }
                accessTokenCallback = null;
            }
        });
    }

    @Override
    public void checkAccessToken(String accessToken, String openId, SDKCallBack2<Boolean> callback) {
        WXServiceAPI serviceAPI = getRetrofit().create(WXServiceAPI.class);
        Call<WXMsg> call = serviceAPI.checkTokenValidity(accessToken, openId);
        call.enqueue(new Callback<WXMsg>() {
            @Override
            public void onResponse(Call<WXMsg> call, Response<WXMsg> response) {
                if (response.isSuccessful()) {
                    WXMsg msg = response.body();
                    KLog.d(msg);
                    // A 2xx reply still carries a WeChat errcode: errcode 0 gives onSuccess(true),
                    // and any nonzero code gives onSuccess(false) rather than onFailure.
                    callback.onSuccess(msg.getErrcode() == 0);
                } else {
                    KLog.d(response.errorBody());
                    WXMsg msg = null;
                    try {
                        msg = new Gson().fromJson(response.errorBody().string(), WXMsg.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = new WXMsg();
                        msg.setErrmsg("微信返回错误");
                    }
                    KLog.d(msg);
                    callback.onFailure(msg.getErrmsg());
                }
            }

            @Override
            public void onFailure(Call<WXMsg> call, Throwable t) {
                KLog.e(t);
                callback.onFailure("请求失败");
            }
        });
    }

    @Override
    public void getAccessToken(final SDKCallBack2<WXAccessToken> callback) {
        // Fails fast when the WeChat app is missing, since the authorization request goes through
        // that app; no callback is stored and no timer starts.
        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                callback.onFailure("请先安装微信客户端");
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope and tags the request with the state that onResp checks for.
        req.scope = "snsapi_userinfo";
        req.state = SCOPE_USER_INFO_STATE;
        // A false result means the request never reached the app, so the caller is failed
        // immediately.
        if (!wxApi.sendReq(req)) {
            if (callback != null) {
                callback.onFailure("调用微信客户端失败");
            }
            return;
        }
        // Any timer from an earlier request is dropped, so only the newest request can time out.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        // If no reply reaches onResp within 10 seconds, the pending callback fails with an
        // authorization-cancelled message on the main thread and is cleared.
        timeoutDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long v) throws Exception {
                        if (accessTokenCallback != null) {
                            accessTokenCallback.onFailure("授权取消");
                        }
                        accessTokenCallback = null;
                    }
                });
        // Replaces any callback still pending from an earlier request without notifying it.
        accessTokenCallback = callback;
    }

    @Override
    public void getWXUserInfo(String accessToken, String openId, SDKCallBack2<WXUserInfo> callback) {
        WXServiceAPI serviceAPI = getRetrofit().create(WXServiceAPI.class);
        Call<WXUserInfo> call = serviceAPI.getUserInfo(accessToken, openId);
        call.enqueue(new Callback<WXUserInfo>() {
            @Override
            public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
                // Passes the parsed user info to the caller; error replies follow the same WXMsg
                // fallback as the token exchange.
                if (response.isSuccessful()) {
                    WXUserInfo userInfo = response.body();
                    KLog.d(userInfo);
                    callback.onSuccess(response.body());
                } else {
                    KLog.d(response.errorBody());
                    WXMsg msg = null;
                    try {
                        msg = new Gson().fromJson(response.errorBody().string(), WXMsg.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = new WXMsg();
                        msg.setErrmsg("微信返回错误");
                    }
                    KLog.d(msg);
                    callback.onFailure(msg.getErrmsg());
                }
            }

            @Override
            public void onFailure(Call<WXUserInfo> call, Throwable t) {
                KLog.e(t);
                callback.onFailure("请求失败");
            }
        });
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are only logged.
        KLog.d(req);
    }

    @Override
    public void onResp(BaseResp baseResp, Bundle extras) {
        // Any reply ends the timeout window, whether it succeeds or not.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        // The reply is rebuilt from the extras bundle rather than read from baseResp, to get the
        // SendAuth-specific state and code.
        SendAuth.Resp resp = new SendAuth.Resp(extras);
        String scope = resp.state;
        // Only replies carrying this class's own state continue. For example, state
        // "ScopeUserInfo" with errCode ERR_OK moves on to the code exchange, while a non-OK code
        // is reported as a cancellation, not a failure.
        if (!StringUtils.isEmpty(scope) && SCOPE_USER_INFO_STATE.equals(scope)) {
            String code = resp.code;
            int errCode = resp.errCode;
            KLog.d(String.format(Locale.US, "state:%s code:%s errCode:%d", scope, code, errCode));
            if (errCode != BaseResp.ErrCode.ERR_OK) {
                if (accessTokenCallback != null) {
                    accessTokenCallback.onCancel();
                }
                accessTokenCallback = null;
            } else {
                // The callback stays pending until the token HTTP call completes.
                requestForAccessToken(code);
            }
        } else {
            // Any other state, including an empty one, cancels the pending flow.
            if (accessTokenCallback != null) {
                accessTokenCallback.onCancel();
                accessTokenCallback = null;
            }
        }
    }

    /**
     * Replies are handled in the Bundle overload; this one does nothing.
     */
    @Override
    @Deprecated
    public void onResp(BaseResp resp) {
    }

    @Override
    public void refreshAccessToken(String refreshToken, SDKCallBack2<WXAccessToken> callback) {
        WXServiceAPI serviceAPI = getRetrofit().create(WXServiceAPI.class);
        // Refreshing sends only the app id and refresh token with the refresh_token grant; the
        // secret is not sent.
        Call<WXAccessToken> call = serviceAPI.refreshToken(appId, refreshToken, "refresh_token");
        call.enqueue(new Callback<WXAccessToken>() {
            @Override
            public void onResponse(Call<WXAccessToken> call, Response<WXAccessToken> response) {
                if (response.isSuccessful()) {
                    KLog.d("access token refreshed");
                    callback.onSuccess(response.body());
                } else {
                    KLog.d(response.errorBody());
                    WXMsg msg = null;
                    try {
                        msg = new Gson().fromJson(response.errorBody().string(), WXMsg.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = new WXMsg();
                        msg.setErrmsg("微信返回错误");
                    }
                    KLog.d(msg);
                    callback.onFailure(msg.getErrmsg());
                }
            }

            @Override
            public void onFailure(Call<WXAccessToken> call, Throwable t) {
                KLog.e(t);
                callback.onFailure("请求失败");
            }
        });
    }
}
