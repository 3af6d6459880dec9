// Replacement for the common SDK library's runtime-permission helper (com.cml.cmlib), on the framework's
// Activity.requestPermissions / checkSelfPermission.
package com.cml.cmlib.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    private static final String TAG = "PermissionsUtils";
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils sInstance;

    private IPermissionsResult mResult;

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }

    public static synchronized PermissionsUtils getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsUtils();
        }
        return sInstance;
    }

    /** All granted: passPermissions() at once; otherwise the missing ones are requested. */
    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        mResult = result;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissions();
        } else {
            LogUtil.d(TAG, "requesting " + missing);
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** All granted: passPermissions(); anything denied (or an empty, cancelled answer): forbitPermissions(). */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mResult == null) {
            return;
        }
        IPermissionsResult result = mResult;
        mResult = null;
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            result.passPermissions();
        } else {
            result.forbitPermissions();
        }
    }
}
