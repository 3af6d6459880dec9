/*
 * Shows messages through one shared Toast. Each call with a context builds a new Toast from the
 * application context and keeps it. A call with a null context reuses the kept Toast, or only logs
 * the message if there is none; reset drops the kept Toast.
 */
package com.peltetor.adlib.ads.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {
    private static Toast sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast;
        } else {
            sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            return sToast;
        }
    }

    public static void reset() {
        sToast = null;
    }
}
