// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): a guest login answered locally a moment later on
// the main thread (ret 0 once init() has run and the device has an active network), followed by the guest
// play-limit instruction. init() also starts tracking the app's resumed activity, for instruction dialogs.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    private static final String TAG = "YSDKApi";
    private static final long ANSWER_DELAY_MS = 300;

    /** The application init() ran for (the SDK takes no context: the hidden ActivityThread gives it). */
    private static Application sApp;
    private static Activity sResumedActivity;
    private static UserListener sUserListener;
    private static AntiAddictListener sAntiAddictListener;

    private static final Application.ActivityLifecycleCallbacks sTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            sResumedActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (sResumedActivity == activity) {
                sResumedActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void init() {
        Application app = ActivityThread.currentApplication();
        if (sApp != app) {
            sApp = app;
            sResumedActivity = null;
            app.registerActivityLifecycleCallbacks(sTracker);
        }
        Log.i(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        sUserListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        sAntiAddictListener = listener;
    }

    /**
     * The activity in front (resumed) since init(), or null. Activities resumed before init() are seen only
     * once they resume again.
     */
    public static Activity getResumedActivity() {
        return sResumedActivity;
    }

    public static void login(final ePlatform platform) {
        Log.i(TAG, "login " + platform);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Application app = ActivityThread.currentApplication();
                UserLoginRet ret;
                if (sApp != app) {
                    ret = new UserLoginRet(1, "YSDK is not initialised: call YSDKApi.init() first");
                } else if (!isNetworkConnected(app)) {
                    ret = new UserLoginRet(2, "Login failed: no network connection");
                } else {
                    ret = new UserLoginRet(0, "Guest login succeeded");
                }
                Log.i(TAG, "OnLoginNotify " + ret);
                sUserListener.OnLoginNotify(ret);
                if (ret.ret == 0) {
                    sAntiAddictListener.onLoginLimitNotify(new AntiAddictRet(0, "Healthy gaming reminder",
                            "You are playing as a guest. Guest play is limited to 1 hour, and purchases are"
                                    + " not available. Sign in with a verified account to keep playing."));
                }
            }
        }, ANSWER_DELAY_MS);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
