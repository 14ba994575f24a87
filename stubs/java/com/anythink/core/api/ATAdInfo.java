// Stand-in for the AnyThink (TopOn) ad SDK's shown-ad info (not served).
package com.anythink.core.api;

public class ATAdInfo {
    private final String adsourceId;
    private final double ecpm;
    private final String rewardUserCustomData;

    public ATAdInfo(String adsourceId, double ecpm, String rewardUserCustomData) {
        this.adsourceId = adsourceId;
        this.ecpm = ecpm;
        this.rewardUserCustomData = rewardUserCustomData;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getRewardUserCustomData() {
        return rewardUserCustomData;
    }
}
