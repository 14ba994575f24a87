/*
 * Write-only data holder: every field is set through its setter and nothing in the class reads the
 * values back. The object is therefore only useful once it is serialised with the rest of an
 * upload.
 */
package com.calsario.jiashu.db;

/**
 * Device and app fields sent once per upload as "common". Gson names the keys after the fields
 * and leaves out the ones still null.
 */
public class MsgCommonParamBean {
    private String p;
    private String imei;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
    private String mac;
    private String device;
    private String brand;
    private String os;
    private String screen;
    private String carrier;
    private String market;
    private String authNotify;
    /**
     * Unlike the String fields, net and tz are primitives that default to 0. They are never null,
     * so they always appear in the serialised output, as 0 when unset.
     */
    private int net;
    private int tz;

    public void setP(String p) {
        this.p = p;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public void setV4(String v4) {
        this.v4 = v4;
    }

    public void setV5(String v5) {
        this.v5 = v5;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setAuthNotify(String authNotify) {
        this.authNotify = authNotify;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }
}
