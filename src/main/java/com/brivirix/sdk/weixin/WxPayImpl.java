/*
 * Starts WeChat Pay through an IWXAPI and reports the result of the pay response to a callback.
 * pay sends a PayReq and keeps the callback only when the send succeeds. onResp reports the
 * outcome once and clears the callback. There is one callback slot, so a second pay before the
 * first response replaces the earlier callback.
 */
package com.brivirix.sdk.weixin;

import com.coorchice.library.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brivirix.sdk.SDKCallBack;
import com.brivirix.sdk.weixin.pay.IWXPay;
import com.brivirix.sdk.weixin.pay.WXPayBO;

public class WxPayImpl implements IWXPay, IWXAPIEventHandler {

    private IWXAPI api;
    private SDKCallBack callBack;

    public WxPayImpl(IWXAPI api) {
        this.api = api;
    }

    @Override
    public void pay(String appId,
                    String partnerId,
                    String prepayId,
                    String packageValue,
                    String nonceStr,
                    String timestamp,
                    String sign,
                    SDKCallBack callBack) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.sign = sign;
        // A failed send is reported at once and leaves any callback already stored in place.
        if(!api.sendReq(request)){
            callBack.onFailure("调用微信SDK失败");
        }else {
            this.callBack = callBack;
        }
    }

    @Override
    public void pay(WXPayBO bo, SDKCallBack callBack) {
        LogUtils.d("pay----------"+bo);
        // Unpacks the WXPayBO getters in the same order as the parameters of the overload above.
        pay(
                bo.getAppId(),
                bo.getPartnerId(),
                bo.getPrepayId(),
                bo.getPackageValue(),
                bo.getNonceStr(),
                bo.getTimestamp(),
                bo.getSign(),
                callBack
        );
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("pay----------"+baseResp);
        // Only pay responses are handled, and only while a callback is stored. Code 0 maps to
        // success, -1 to failure, and any other code, such as a user cancel, to onCancel.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callBack != null) {
            int errCode = baseResp.errCode;
            switch (errCode){
                case 0:
                    callBack.onSuccess();
                    break;
                case -1:
                    callBack.onFailure("支付失败");
                    break;
                default:
                    callBack.onCancel();
                    break;
            }
            // Cleared so that a repeated response cannot report twice.
            callBack = null;
        }
    }
}
