// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * showAd when ready: a full-screen placeholder over the activity's content, onInterstitialFullShow
 * a moment later, after PLAY_MS onVideoComplete, the view goes, onInterstitialFullClosed.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener mListener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(final GMInterstitialFullAdLoadCallback callback) {
        load(mAdUnitId, new LoadResult() {
            @Override
            public void done(AdError error) {
                if (error == null) {
                    callback.onInterstitialFullAdLoad();
                } else {
                    callback.onInterstitialFullLoadFail(error);
                }
            }
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        boolean shown = present((ViewGroup) activity.findViewById(android.R.id.content), Color.BLACK, PLAY_MS, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onInterstitialFullShow();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onVideoComplete();
                }
                if (mListener != null) {
                    mListener.onInterstitialFullClosed();
                }
            }
        });
        if (!shown) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onInterstitialFullShowFail(new AdError(ERROR_NOT_READY, "ad not ready"));
                    }
                }
            }, SHOW_DELAY_MS);
        }
    }
}
