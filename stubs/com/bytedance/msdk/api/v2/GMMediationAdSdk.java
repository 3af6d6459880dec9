// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The config counts as loaded CONFIG_DELAY_MS after initialize; registered callbacks then hear
 * configLoad() once (on the main looper). It stays loaded for the rest of the process.
 */
public final class GMMediationAdSdk {
    public static final long CONFIG_DELAY_MS = 300;

    private static boolean sConfigLoaded;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, String appId, String appName) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sConfigLoaded) {
                    return;
                }
                sConfigLoaded = true;
                // A copy: callbacks may unregister themselves while being told.
                for (GMSettingConfigCallback cb : new ArrayList<>(sCallbacks)) {
                    cb.configLoad();
                }
            }
        }, CONFIG_DELAY_MS);
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback cb) {
        if (cb != null && !sCallbacks.contains(cb)) {
            sCallbacks.add(cb);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback cb) {
        sCallbacks.remove(cb);
    }
}
