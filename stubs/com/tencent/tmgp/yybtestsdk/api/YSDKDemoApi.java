// Plain stand-in for the YSDK demo helpers (com.tencent.tmgp.yybtestsdk): executes an anti-addiction
// instruction by showing its text in a dialog over the activity YSDK sees in front.
package com.tencent.tmgp.yybtestsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public class YSDKDemoApi {
    private static final String TAG = "YSDKDemoApi";

    public static void executeInstruction(AntiAddictRet ret) {
        Activity activity = YSDKApi.getResumedActivity();
        if (activity == null) {
            Log.w(TAG, "no activity in front, instruction not shown: " + ret.content);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(ret.title)
                .setMessage(ret.content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
