// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** showAd fills the container with a placeholder; onAdShow a moment later, dismissed after SPLASH_MS. */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    /** The fallback unit is used when this ad's unit is empty. */
    public void loadAd(String fallbackAdUnitId, final GMSplashAdLoadCallback callback) {
        load(TextUtils.isEmpty(mAdUnitId) ? fallbackAdUnitId : mAdUnitId, new LoadResult() {
            @Override
            public void done(AdError error) {
                if (error == null) {
                    callback.onSplashAdLoadSuccess();
                } else {
                    callback.onSplashAdLoadFail(error);
                }
            }
        });
    }

    /** Does nothing when not ready. */
    public void showAd(ViewGroup container) {
        present(container, 0xFF1565C0, SPLASH_MS, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdShow();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdDismiss();
                }
            }
        });
    }
}
