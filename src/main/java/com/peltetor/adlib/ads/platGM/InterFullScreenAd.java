package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.obj.CustomAdInfo;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

/**
 * Full- or half-screen interstitial of one ad unit. One load runs at a time, none while an ad is
 * ready, and at most one per loadCdTime (a refused one answers onLoadFail). A close (or a failed
 * show) loads the next ad. The timer shows the ad once the play CD is over.
 */
public class InterFullScreenAd extends AdTimer {

    private String TAG = getClass().getSimpleName();

    /**
     * Read at each callback, so AdPlatGm can replace it per request.
     */
    public InterstitialListener mInterFullScreenListener;

    private GMInterstitialFullAd mInterFullAd;
    private boolean isLoading = false;

    /**
     * The two flags are part of the callers' signature; this class needs neither.
     */
    public InterFullScreenAd(Activity activity, String adUnitId, boolean flag1, boolean flag2) {
        super(activity);
        mAdUnitId = adUnitId;
        mInterFullAd = new GMInterstitialFullAd(activity, adUnitId);
        mInterFullAd.setAdInterstitialFullListener(mAdListener);
    }

    public void loadAd() {
        if (isLoading || mInterFullAd.isReady()) {
            return;
        }
        if (!isLoadCdOver()) {
            // Answered as a failed load, posted so that a listener set after this call hears it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener() != null) {
                        listener().onLoadFail();
                    }
                }
            });
            return;
        }
        isLoading = true;
        LogUtil.d(TAG, "loadAd " + mAdUnitId);
        mInterFullAd.loadAd(new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                isLoading = false;
                GmUtils.LogFailInfo(TAG, "onInterstitialFullLoadFail", adError);
                if (listener() != null) {
                    listener().onLoadFail();
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                isLoading = false;
                LogUtil.d(TAG, "onInterstitialFullAdLoad " + mAdUnitId);
                if (listener() != null) {
                    listener().onLoaded();
                }
            }
        });
    }

    /**
     * Where the callbacks go; a subclass whose callers name its listener otherwise overrides it.
     */
    protected InterstitialListener listener() {
        return mInterFullScreenListener;
    }

    public boolean isReady() {
        return mInterFullAd.isReady();
    }

    /**
     * Shows a ready ad on myActivity; otherwise starts a load.
     */
    public void showAd() {
        if (mInterFullAd.isReady()) {
            LogUtil.d(TAG, "showAd " + mAdUnitId);
            mInterFullAd.showAd(myActivity);
            savePlayLastTime();
        } else {
            LogUtil.d(TAG, "showAd not ready, load " + mAdUnitId);
            loadAd();
        }
    }

    private GMInterstitialFullAdListener mAdListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            LogUtil.d(TAG, "onInterstitialFullShow");
            if (listener() != null) {
                listener().onShow(new CustomAdInfo());
            }
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "onInterstitialFullShowFail", adError);
            // Handled as a close, so the caller's flow ends.
            onClosed();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG, "onVideoComplete");
        }

        @Override
        public void onInterstitialFullClosed() {
            LogUtil.d(TAG, "onInterstitialFullClosed");
            onClosed();
        }
    };

    private void onClosed() {
        if (listener() != null) {
            listener().onClose();
        }
        loadAd();
    }

    @Override
    protected void onTime() {
        if (isCdTimeOver()) {
            showAd();
        }
    }
}
