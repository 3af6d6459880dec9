// Plain stand-in for MobSDK (com.mob): it only logs the privacy-policy grant.
package com.mob;

import android.util.Log;

public class MobSDK {
    private static final String TAG = "MobSDK";

    public interface OperationCallback {
        void onComplete();
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback callback) {
        Log.i(TAG, "submitPolicyGrantResult " + granted);
        if (callback != null) {
            callback.onComplete();
        }
    }
}
