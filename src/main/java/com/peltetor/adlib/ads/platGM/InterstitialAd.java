package com.peltetor.adlib.ads.platGM;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

/**
 * Interstitial of one ad unit with no listener. One load runs at a time, none while an ad is
 * ready, and at most one per loadCdTime. The timer shows the ad (or loads one when none is
 * ready); a close loads the next.
 */
public class InterstitialAd extends AdTimer {

    private String TAG = InterstitialAd.class.getSimpleName();

    private GMInterstitialFullAd mInterAd;
    private boolean isLoading = false;

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity);
        mAdUnitId = adUnitId;
        mInterAd = new GMInterstitialFullAd(activity, adUnitId);
        mInterAd.setAdInterstitialFullListener(mAdListener);
    }

    public void loadAd() {
        if (isLoading || mInterAd.isReady()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // mLastTimeLoad 0 means nothing was loaded yet, so the first load always goes through.
        if (mLastTimeLoad != 0 && currentTimeMillis - mLastTimeLoad <= loadCdTime) {
            return;
        }
        mLastTimeLoad = currentTimeMillis;
        isLoading = true;
        LogUtil.d(TAG, "loadAd " + mAdUnitId);
        mInterAd.loadAd(new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                isLoading = false;
                GmUtils.LogFailInfo(TAG, "onInterstitialFullLoadFail", adError);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                isLoading = false;
                LogUtil.d(TAG, "onInterstitialFullAdLoad " + mAdUnitId);
            }
        });
    }

    private GMInterstitialFullAdListener mAdListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            LogUtil.d(TAG, "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "onInterstitialFullShowFail", adError);
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG, "onVideoComplete");
        }

        @Override
        public void onInterstitialFullClosed() {
            LogUtil.d(TAG, "onInterstitialFullClosed");
            loadAd();
        }
    };

    @Override
    protected void onTime() {
        if (mInterAd.isReady()) {
            LogUtil.d(TAG, "showAd " + mAdUnitId);
            mInterAd.showAd(myActivity);
        } else {
            loadAd();
        }
    }
}
