package com.brivirix.sdk.weixin.login;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Login responses also need the callback intent's extras, where the auth code travels.
 */
public interface IWXAPILoginEventHandler extends IWXAPIEventHandler {

    void onResp(BaseResp baseResp, Bundle extras);
}
