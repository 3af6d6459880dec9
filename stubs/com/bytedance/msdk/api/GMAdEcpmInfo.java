// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api;

/** Fixed-looking bidding info of a stand-in ad: platform 1, rit id = the ad unit id, eCPM "100" cents. */
public class GMAdEcpmInfo {
    private final String mRitId;

    public GMAdEcpmInfo(String ritId) {
        mRitId = ritId;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return mRitId;
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getPreEcpm() {
        return "100";
    }

    public String getLevelTag() {
        return "main";
    }

    public String getErrorMsg() {
        return "";
    }
}
