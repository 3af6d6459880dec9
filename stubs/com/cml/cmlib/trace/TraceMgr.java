// Plain stand-in for the common SDK library's trace part (com.cml.cmlib): the attribution and ad-monitor
// server is not rebuilt; calls are logged and only the attribution match status is kept.
package com.cml.cmlib.trace;

import android.content.Context;

import com.cml.cmlib.util.LogUtil;

import java.math.BigDecimal;

public class TraceMgr {
    private static final String TAG = "TraceMgr";
    private static TraceMgr sInstance;

    private int mMatchStatus = 0;

    public static synchronized TraceMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TraceMgr();
        }
        return sInstance;
    }

    public void init(Context context, int appId, String channelTag, Class<?> mainActivity) {
        LogUtil.d(TAG, "init appId=" + appId + " tag=" + channelTag + " main=" + (mainActivity == null ? null : mainActivity.getName()));
    }

    public void addGetNeedToMsgQue() {
        LogUtil.d(TAG, "addGetNeedToMsgQue");
    }

    public void info() {
        LogUtil.d(TAG, "info matchStatus=" + mMatchStatus);
    }

    public void setMatchStatus(int status) {
        LogUtil.d(TAG, "setMatchStatus " + status);
        mMatchStatus = status;
    }

    public boolean isMatchAttribution() {
        return mMatchStatus == 1;
    }

    /** The SDK's eCPM in cents as yuan text ("150" -> "1.5"); "0" for null or unparsable text. */
    public String changeGmEcpmUnit(String cents) {
        if (cents == null) {
            return "0";
        }
        try {
            return new BigDecimal(cents.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public void uploadMonitorServer(int sdkId, String adUnitId, String thirdId, int adType, String extra, int action, String ecpm) {
        LogUtil.d(TAG, "uploadMonitorServer sdkId=" + sdkId + " adUnitId=" + adUnitId + " thirdId=" + thirdId
                + " adType=" + adType + " extra=" + extra + " action=" + action + " ecpm=" + ecpm);
    }
}
