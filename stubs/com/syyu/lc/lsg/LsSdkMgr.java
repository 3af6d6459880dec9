// Plain stand-in for the lock-screen SDK (com.syyu.lc.lsg): it logs its calls, and its
// init hands the app to the ad library (AdMrg.initATSDK), as the real SDK does.
package com.syyu.lc.lsg;

import android.app.Activity;
import android.app.Application;

import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdMrg;

public class LsSdkMgr {
    private static final String TAG = "LsSdkMgr";

    public static void attachBaseContext(Application app, boolean flag) {
        LogUtil.d(TAG, "attachBaseContext " + flag);
    }

    public static void initUpdateTool(Application app, int appId, boolean setChannel) {
        LogUtil.d(TAG, "initUpdateTool " + appId + " setChannel " + setChannel);
    }

    public static void init(Application app, Class mainActivity, String adPlatform, String appSid, String appName) {
        LogUtil.i(TAG, "init " + adPlatform + " " + appSid + " " + appName);
        AdMrg.initATSDK(app, mainActivity, adPlatform);
    }

    public static void setEnablePopForever(Activity activity, boolean enable) {
        LogUtil.d(TAG, "setEnablePopForever " + enable);
    }

    public static void onTerminate() {
        LogUtil.d(TAG, "onTerminate");
    }
}
