/*
 * Process-wide holder for the WeChat open SDK. init creates the IWXAPI and registers it with the
 * given app id. The getters then build the login, share and pay helpers on first use around that
 * same IWXAPI and cache them. Every getter goes through getWXAPI, so calling any of them before
 * init throws. It also launches mini programs when the installed WeChat app supports them.
 */
package com.brivirix.sdk.weixin;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.sdk.ISDK;
import com.brivirix.sdk.weixin.login.IWXLogin;
import com.brivirix.sdk.weixin.pay.IWXPay;
import com.brivirix.sdk.weixin.share.IWXShare;

import me.goldze.mvvmhabit.utils.Utils;

public class WXSDKManger implements ISDK {
    private static WXSDKManger instance;

    private IWXAPI wxApi;
    private IWXLogin loginApi;
    private IWXPay payApi;
    private IWXShare friendCircleShareApi;
    private IWXShare friendsShareApi;

    private String appId;
    private String appSecret;


    private WXSDKManger() {
    }

    public static WXSDKManger getInstance() {
        // Double-checked creation; the outer check skips locking once the instance exists.
        if (instance == null) {
            synchronized (WXSDKManger.class) {
                if (instance == null) {
                    instance = new WXSDKManger();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        // Built from the application context, then registered under the same app id.
        wxApi = WXAPIFactory.createWXAPI(Utils.getContext().getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
    }

    public boolean canSupportLaunchMiniProgram() {
        // Compares the installed app's supported API level with the same fixed threshold that
        // launchMiniProgram uses.
        return getWXAPI().getWXAppSupportAPI() >= 620757000;
    }

    public IWXAPI getWXAPI() {
        if (wxApi == null) {
            throw new NullPointerException("You must call init()");
        }
        return wxApi;
    }

    public IWXLogin getLoginAPI() {
        if (loginApi == null) {
            // Created once with the appId and appSecret held at that moment; a later init does not
            // replace the cached instance.
            loginApi = new WXLoginImpl(getWXAPI(), this.appId, this.appSecret);
        }
        return loginApi;
    }

    public IWXShare getShareAPIToFriends() {
        if (friendsShareApi == null) {
            friendsShareApi = new WXShareImpl(getWXAPI(),WXShareImpl.Target.Friends);
        }
        return friendsShareApi;
    }

    public IWXShare getShareAPIToFriendCircle() {
        if (friendCircleShareApi == null) {
            friendCircleShareApi = new WXShareImpl(getWXAPI(),WXShareImpl.Target.FriendCircle);
        }
        return friendCircleShareApi;
    }

    public IWXPay getPayAPI() {
        if (payApi == null) {
            payApi = new WxPayImpl(getWXAPI());
        }
        return payApi;
    }

    public void launchMiniProgram(String userName) {
        launchMiniProgram(userName, null);
    }

    public void launchMiniProgram(String userName, String path) {
        // An empty or null user name is ignored.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        IWXAPI wxApi = getWXAPI();
        // On older app versions nothing is sent and the caller is not told.
        if (wxApi.getWXAppSupportAPI() >= 620757000) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            if (!TextUtils.isEmpty(path)) {
                req.path = path;
            }
            wxApi.sendReq(req);
        }
    }
}
