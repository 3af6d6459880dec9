// Plain stand-in for the common SDK library's payment part (com.cml.cmlib): no payment service; calls are
// logged and nothing is ever paid.
package com.cml.cmlib.pay;

import android.content.Context;

import com.cml.cmlib.util.LogUtil;

public class PayMgr {
    private static final String TAG = "PayMgr";
    private static PayMgr sInstance;

    public static synchronized PayMgr getInstance() {
        if (sInstance == null) {
            sInstance = new PayMgr();
        }
        return sInstance;
    }

    public void setUserAgreementUrl(String url) {
        LogUtil.d(TAG, "setUserAgreementUrl " + url);
    }

    public void init(Context context, int appId, String channelTag) {
        LogUtil.d(TAG, "init appId=" + appId + " tag=" + channelTag + " (stand-in: unpaid)");
    }
}
