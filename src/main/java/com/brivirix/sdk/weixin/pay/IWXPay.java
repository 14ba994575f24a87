/*
 * Starts a WeChat payment either from the seven prepay fields or from a WXPayBO holding them, and
 * reports the outcome through the SDKCallBack.
 */
package com.brivirix.sdk.weixin.pay;

import com.brivirix.sdk.SDKCallBack;

public interface IWXPay {

    void pay(String appId,
             String partnerId,
             String prepayId,
             String packageValue,
             String nonceStr,
             String timestamp,
             String sign,
             SDKCallBack callBack);

    void pay(WXPayBO bo, SDKCallBack callBack);
}
