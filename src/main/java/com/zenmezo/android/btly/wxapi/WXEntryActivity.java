/*
 * Receives WeChat SDK callbacks for this app. handleIntent stores each incoming intent and passes
 * it to the shared WXAPI, with this activity as the handler. Requests are forwarded to the
 * friend-circle share, friends share and login handlers. Responses go to the same handlers, except
 * that type 19 skips both share handlers, and the activity then finishes. Share handlers and login
 * sit in separate try blocks, so a share failure still lets login run.
 */
package com.zenmezo.android.btly.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brivirix.sdk.weixin.WXSDKManger;
import com.brivirix.sdk.weixin.login.IWXAPILoginEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private void handleIntent(Intent intent) {
        // setIntent makes getIntent() return the newest intent, so onResp reads extras from the
        // intent that carried the response.
        setIntent(intent);
        WXSDKManger.getInstance()
                   .getWXAPI()
                   .handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleIntent(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Both share calls share one try block: if the friend-circle cast or call throws, the
        // friends handler is skipped for this request.
        try {
            ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                             .getShareAPIToFriendCircle()).onReq(baseReq);
            ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                             .getShareAPIToFriends()).onReq(baseReq);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                             .getLoginAPI()).onReq(baseReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // A response of type 19 reaches only the login handler below.
            if (baseResp.getType() != 19) {
                ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                                 .getShareAPIToFriendCircle()).onResp(baseResp);
                ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                                 .getShareAPIToFriends()).onResp(baseResp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((IWXAPILoginEventHandler) WXSDKManger.getInstance()
                                                  .getLoginAPI()).onResp(baseResp, getIntent().getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes only after a response; a request leaves the activity open.
        this.finish();

    }

}
