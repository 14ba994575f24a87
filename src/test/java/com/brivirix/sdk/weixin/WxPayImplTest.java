/*
 * Tests WeChat payment. A WXPayBO parsed from server-style JSON must be copied field by field into
 * a PayReq, and the errCode in the PayResp decides which callback runs. One test goes through the
 * SDK manager's own API, where the call fails at once with the SDK-call error text. The other uses
 * a dynamic-proxy IWXAPI that records every sendReq.
 */
package com.brivirix.sdk.weixin;

import static org.junit.Assert.assertEquals;

import com.brivirix.sdk.SDKCallBack;
import com.brivirix.sdk.weixin.pay.WXPayBO;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxPayImplTest {
    /**
     * Keys are spelled as the server sends them, and each value is distinct, so a field copied
     * into the wrong slot shows up in the asserts.
     */
    private static final String PAY_JSON = "{\"appid\":\"wxapp\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}";

    private final List<String> results = new ArrayList<>();
    private final List<BaseReq> sent = new ArrayList<>();

    private final SDKCallBack callBack = new SDKCallBack() {
        @Override
        public void onSuccess() {
            results.add("paid");
        }

        @Override
        public void onFailure(String error) {
            results.add("failure:" + error);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    @Test
    public void withoutWeChatThePaymentEndsUnpaid() {
        // The manager is initialised with the test ids and its own pay API is used; in Robolectric
        // this ends in onFailure, and nothing reaches a proxy.
        WXSDKManger.getInstance().init("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        WXSDKManger.getInstance().getPayAPI().pay(new Gson().fromJson(PAY_JSON, WXPayBO.class), callBack);

        assertEquals(List.of("failure:调用微信SDK失败"), results);
    }

    @Test
    public void serverPayParamsReachThePayRequestAndTheAnswerCodeDecides() {
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    // Any other boolean method answers false, and everything else answers null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        WxPayImpl pay = new WxPayImpl(api);
        WXPayBO bo = new Gson().fromJson(PAY_JSON, WXPayBO.class);
        // Three pay rounds answer with codes 0, -1 and -2, which must map to success, the
        // payment-failure text and cancel, in that order.
        for (int errCode : new int[]{0, -1, -2}) {
            pay.pay(bo, callBack);
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            pay.onResp(resp);
        }

        // Only the first request is inspected, since every round sends the same bo.
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wxapp", req.appId);
        assertEquals("p1", req.partnerId);
        assertEquals("pre1", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("n1", req.nonceStr);
        assertEquals("1700000000", req.timeStamp);
        assertEquals("s1", req.sign);
        assertEquals(List.of("paid", "failure:支付失败", "cancel"), results);
    }
}
