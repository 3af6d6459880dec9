// Replacement for the common SDK library's log helper (com.cml.cmlib): android.util.Log, only while enabled.
package com.cml.cmlib.util;

import android.util.Log;

public class LogUtil {
    private static boolean sOutPutLog = false;

    public static void setOutPutLog(boolean outPutLog) {
        sOutPutLog = outPutLog;
    }

    public static void d(String tag, String msg) {
        if (sOutPutLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sOutPutLog) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sOutPutLog) Log.e(tag, String.valueOf(msg));
    }
}
