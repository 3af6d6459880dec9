// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.ArrayList;
import java.util.List;

/** Loads count native ads, each with its own placeholder express view. */
public class GMUnifiedNativeAd extends GMBaseAd {

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(final int count, final GMNativeAdLoadCallback callback) {
        load(mAdUnitId, new LoadResult() {
            @Override
            public void done(AdError error) {
                if (error != null) {
                    callback.onAdLoadedFail(error);
                    return;
                }
                List<GMNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new GMNativeAd(placeholder(mActivity, 0xFF00695C)));
                }
                callback.onAdLoaded(ads);
            }
        });
    }
}
