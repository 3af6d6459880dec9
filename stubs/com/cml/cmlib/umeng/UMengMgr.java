// Plain stand-in for the common SDK library's UMeng analytics part (com.cml.cmlib): calls are only logged.
package com.cml.cmlib.umeng;

import android.app.Activity;
import android.app.Application;

import com.cml.cmlib.util.LogUtil;

public class UMengMgr {
    private static final String TAG = "UMengMgr";

    public static void preInit(Application application) {
        LogUtil.d(TAG, "preInit");
    }

    public static void init() {
        LogUtil.d(TAG, "init");
    }

    public static void sendEvt_sdkInit() {
        LogUtil.d(TAG, "sendEvt_sdkInit");
    }

    public static void onResume(Activity activity) {
        LogUtil.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        LogUtil.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }
}
