// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/** One loaded native ad: a placeholder express view. */
public class GMNativeAd {
    private final View mView;

    GMNativeAd(View view) {
        mView = view;
    }

    public View getExpressView() {
        return mView;
    }
}
