// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * showAd when ready: a full-screen placeholder over the activity's content, onRewardedAdShow a
 * moment later, after PLAY_MS onVideoComplete, onRewardVerify, the view goes, onRewardedAdClosed.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(final GMRewardedAdLoadCallback callback) {
        load(mAdUnitId, new LoadResult() {
            @Override
            public void done(AdError error) {
                if (error == null) {
                    callback.onRewardVideoAdLoad();
                } else {
                    callback.onRewardVideoLoadFail(error);
                }
            }
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        boolean shown = present((ViewGroup) activity.findViewById(android.R.id.content), Color.BLACK, PLAY_MS, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedAdShow();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onVideoComplete();
                }
                if (mListener != null) {
                    // The real SDK passes onRewardVerify a reward item for the app to check. This
                    // stub passes nothing and calls it every time playback finishes, so the reward
                    // is never refused here.
                    mListener.onRewardVerify();
                }
                if (mListener != null) {
                    mListener.onRewardedAdClosed();
                }
            }
        });
        if (!shown) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onRewardedAdShowFail(new AdError(ERROR_NOT_READY, "ad not ready"));
                    }
                }
            }, SHOW_DELAY_MS);
        }
    }
}
