/*
 * Receives WeChat pay callbacks. handleIntent stores each intent and passes it to the shared
 * WXAPI, with this activity as the handler. Requests and responses go only to the pay API's
 * handler. Errors from the cast or the call are printed and swallowed, and the activity finishes
 * after each response.
 */
package com.zenmezo.android.btly.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brivirix.sdk.weixin.WXSDKManger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private void handleIntent(Intent intent) {
        // Storing the intent first keeps getIntent() in step with the intent now being handled.
        setIntent(intent);
        WXSDKManger.getInstance()
                   .getWXAPI()
                   .handleIntent(intent, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq resp) {
        try {
            ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                             .getPayAPI()).onReq(resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            ((IWXAPIEventHandler) WXSDKManger.getInstance()
                                             .getPayAPI()).onResp(resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the pay handler throws, so the activity never stays open after a
        // response.
        this.finish();
    }

}
