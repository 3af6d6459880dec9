// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A loaded banner stays ready (its view can be placed again); onAdShow comes a moment after each
 * time its view is attached to a window.
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;
    private View mBannerView;
    private final List<String> mLoadInfo = new ArrayList<>();

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        load(mAdUnitId, new LoadResult() {
            @Override
            public void done(AdError error) {
                mLoadInfo.add(mAdUnitId + ": " + (error == null ? "loaded" : error));
                if (error == null) {
                    callback.onAdLoaded();
                } else {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public View getBannerView() {
        if (mBannerView == null) {
            mBannerView = placeholder(mActivity, 0xFFE65100);
            mBannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAdShow();
                            }
                        }
                    }, SHOW_DELAY_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return mBannerView;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(new GMAdEcpmInfo(mAdUnitId));
    }

    public GMAdEcpmInfo getBestEcpm() {
        return new GMAdEcpmInfo(mAdUnitId);
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return getMultiBiddingEcpm();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return getBestEcpm();
    }

    public List<?> getAdLoadInfoList() {
        return mLoadInfo;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return mAdUnitId;
    }

    /**
     * Unlike the real SDK, which reports the eCPM of the ad it actually loaded, this stub always
     * returns the fixed text "100".
     */
    public String getPreEcpm() {
        return "100";
    }
}
