/*
 * Gson model of the WeChat profile returned for a token and open id. Only the nickname has a
 * getter; the other fields are seen only through toString.
 */
package com.brivirix.sdk.weixin.login;

import com.google.gson.annotations.SerializedName;

public class WXUserInfo {
    @SerializedName("openid")
    private String openId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Kept as the raw int code from the JSON and printed as-is.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("unionid")
    private String unionId;

    public String getNickname() {
        return nickname;
    }

    /**
     * Prints every field except the avatar URL and the union id.
     */
    @Override
    public String toString() {
        return "WXUserInfo{openId=" + openId + ", nickname=" + nickname + ", sex=" + sex
                + ", city=" + city + ", province=" + province + ", country=" + country + "}";
    }
}
