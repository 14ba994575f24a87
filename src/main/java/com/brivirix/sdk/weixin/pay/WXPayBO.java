/*
 * Gson maps the server's lowercase keys onto seven string fields. Their getters line up one-to-one
 * with the arguments of IWXPay's field-by-field pay method.
 */
package com.brivirix.sdk.weixin.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Pay parameters of a WeChat prepay order, as the server sends them.
 */
public class WXPayBO {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The JSON key is package, a Java keyword, so the field is named packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Prints only the app, partner and prepay ids; the nonce, timestamp and sign are left out.
     */
    @Override
    public String toString() {
        return "WXPayBO{appId=" + appId + ", partnerId=" + partnerId + ", prepayId=" + prepayId + "}";
    }
}
