// Plain stand-in for the YSDK demo helpers (com.tencent.tmgp.yybtestsdk): a toast on the application context,
// which, like the SDK stand-in, it takes from the hidden ActivityThread.currentApplication().
package com.tencent.tmgp.yybtestsdk;

import android.app.ActivityThread;
import android.widget.Toast;

public class AppUtils {
    public static void showToast(String msg) {
        Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_LONG).show();
    }
}
