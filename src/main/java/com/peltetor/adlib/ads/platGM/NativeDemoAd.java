package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.AdTimer;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;
import com.peltetor.adlib.ads.platGM.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed ad of one ad unit (adType 1 express, 2 native). Each load replaces the loaded list; a show
 * puts the first loaded ad's view into the container. Each timer countdown calls the listener's
 * onTimeEnd.
 */
public class NativeDemoAd extends AdTimer {

    private String TAG = NativeDemoAd.class.getSimpleName();

    /**
     * Read at each callback, so AdPlatGm can replace it per activity.
     */
    public NativeDemoListener nativeDemoListener;

    private GMUnifiedNativeAd mNativeAd;
    private List<GMNativeAd> mDataList = new ArrayList<>();
    private int mAdType;
    private int mExpressWidth;
    private int mExpressHeight;

    /**
     * Only adType and the view size (expressWidth x expressHeight, in px) are used; the flag and
     * the other ints are part of the callers' signature.
     */
    public NativeDemoAd(Activity activity, String adUnitId, int adType, boolean flag, int expressHeight,
                        int int2, int expressWidth, int int4, int marginH) {
        super(activity);
        mAdUnitId = adUnitId;
        mAdType = adType;
        mExpressWidth = expressWidth;
        mExpressHeight = expressHeight;
        mNativeAd = new GMUnifiedNativeAd(activity, adUnitId);
    }

    /**
     * The stand-in's ad views carry no app info, so there is nothing to hide.
     */
    public void setNativeRenderHideAppInfo(boolean hide) {
    }

    public void loadNativeAd() {
        LogUtil.d(TAG, "loadNativeAd " + mAdUnitId);
        mNativeAd.loadAd(1, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                LogUtil.d(TAG, "onAdLoaded " + mAdUnitId + " count " + ads.size());
                mDataList.clear();
                mDataList.addAll(ads);
                if (nativeDemoListener != null) {
                    nativeDemoListener.onLoaded();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                GmUtils.LogFailInfo(TAG, "onAdLoadedFail", adError);
                if (nativeDemoListener != null) {
                    nativeDemoListener.onLoadFail();
                }
            }
        });
    }

    public List<GMNativeAd> getmDataList() {
        return mDataList;
    }

    public void showNativeAd(RelativeLayout container) {
        if (mDataList.isEmpty() || container == null) {
            LogUtil.d(TAG, "showNativeAd nothing loaded " + mAdUnitId);
            return;
        }
        View view = mDataList.get(0).getExpressView();
        if (view != null) {
            UIUtils.removeFromParent(view);
            container.removeAllViews();
            container.addView(view, new RelativeLayout.LayoutParams(mExpressWidth, mExpressHeight));
        }
    }

    public boolean isCurAdTypeExpress() {
        return mAdType == 1;
    }

    public void onResume() {
        resumeTimer();
    }

    public void onPause() {
        stopTimer();
    }

    @Override
    protected void onTime() {
        if (nativeDemoListener != null) {
            nativeDemoListener.onTimeEnd();
        }
    }
}
