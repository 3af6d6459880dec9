package com.peltetor.adlib.ads.platGM;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.obj.CustomAdInfo;
import com.peltetor.adlib.ads.platGM.util.GmUtils;

/**
 * Rewarded video of one ad unit. One load runs at a time, none while an ad is ready, and at most
 * one per loadCdTime. A close (or a failed show) loads the next ad. The timer shows the ad.
 */
public class RewardVideoAd extends AdTimer {

    private String TAG = RewardVideoAd.class.getSimpleName();

    /**
     * Read at each callback, so AdPlatGm can replace it per request.
     */
    public RewardVideoCustomListener mRewardListener;

    private GMRewardAd mRewardAd;
    private boolean isLoading = false;
    /**
     * Scene id of the current show, handed back with onReward.
     */
    private String mSceneId;

    /**
     * The two flags are part of the callers' signature; this class needs neither.
     */
    public RewardVideoAd(Activity activity, String adUnitId, boolean flag1, boolean flag2) {
        super(activity);
        mAdUnitId = adUnitId;
        mRewardAd = new GMRewardAd(activity, adUnitId);
        mRewardAd.setRewardAdListener(mAdListener);
    }

    public void loadAd() {
        if (isLoading || mRewardAd.isReady() || !isLoadCdOver()) {
            return;
        }
        isLoading = true;
        LogUtil.d(TAG, "loadAd " + mAdUnitId);
        mRewardAd.loadAd(new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                isLoading = false;
                GmUtils.LogFailInfo(TAG, "onRewardVideoLoadFail", adError);
            }

            @Override
            public void onRewardVideoAdLoad() {
                isLoading = false;
                LogUtil.d(TAG, "onRewardVideoAdLoad " + mAdUnitId);
                if (mRewardListener != null) {
                    mRewardListener.onLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return mRewardAd.isReady();
    }

    /**
     * Shows a ready ad on myActivity; otherwise starts a load.
     */
    public void showAdWithSceneID(String sceneId) {
        if (mRewardAd.isReady()) {
            LogUtil.d(TAG, "showAd " + mAdUnitId + " scene " + sceneId);
            mSceneId = sceneId;
            mRewardAd.showAd(myActivity);
        } else {
            LogUtil.d(TAG, "showAd not ready, load " + mAdUnitId);
            loadAd();
        }
    }

    private GMRewardedAdListener mAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            LogUtil.d(TAG, "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "onRewardedAdShowFail", adError);
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d(TAG, "onVideoComplete");
            if (mRewardListener != null) {
                mRewardListener.onPlayEnd();
            }
        }

        @Override
        public void onRewardVerify() {
            LogUtil.d(TAG, "onRewardVerify " + mSceneId);
            if (mRewardListener != null) {
                mRewardListener.onReward(new CustomAdInfo(), mSceneId);
            }
        }

        @Override
        public void onRewardedAdClosed() {
            LogUtil.d(TAG, "onRewardedAdClosed");
            loadAd();
        }
    };

    @Override
    protected void onTime() {
        showAdWithSceneID(null);
    }
}
