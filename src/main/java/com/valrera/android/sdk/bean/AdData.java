package com.valrera.android.sdk.bean;

/**
 * One ad show request: the ad source that filled it and the reward token it carried.
 */
public class AdData {
    private String adSourceId;
    private String transId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
