package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.SplashAdCustomListener;
import com.peltetor.adlib.ads.platGM.util.GmUtils;
import com.peltetor.adlib.ads.platGM.util.UIUtils;

/**
 * Loads one splash ad per showSplash call and shows it over the activity's content. Callbacks go
 * to the current listener, read when they happen, so setListener(null) stops further ones. A new
 * showSplash drops the previous request.
 */
public class SplashAdMgr {

	private static final String TAG = "SplashAdMgr";
	/**
	 * Counted from showSplash, including any wait for the mediation config. A load that has not
	 * succeeded by then is reported as onNoAdError.
	 */
	private static final long LOAD_TIMEOUT_MS = 5000;

	private static SplashAdMgr sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private SplashAdCustomListener mListener;
	private Activity mActivity;
	private GMSplashAd mSplashAd;
	/**
	 * Added to the activity's android.R.id.content for the ad, removed when the request ends.
	 */
	private FrameLayout mContainer;

	public static SplashAdMgr getInstance() {
		if (sInstance == null) {
			sInstance = new SplashAdMgr();
		}
		return sInstance;
	}

	public void setListener(SplashAdCustomListener listener) {
		mListener = listener;
	}

	/**
	 * ctx must be an Activity (the splash screen or the game activity). The listener may be null.
	 */
	public void showSplash(Context ctx, String sceneId, SplashAdCustomListener listener) {
		finishRequest();
		mListener = listener;
		mActivity = (Activity) ctx;
		LogUtil.d(TAG, "showSplash " + sceneId);
		mHandler.postDelayed(mTimeoutRunnable, LOAD_TIMEOUT_MS);
		if (GMMediationAdSdk.configLoadSuccess()) {
			loadSplashAd();
		} else {
			LogUtil.d(TAG, "config not loaded yet, waiting for it");
			GMMediationAdSdk.registerConfigCallback(mConfigCallback);
		}
	}

	private final GMSettingConfigCallback mConfigCallback = new GMSettingConfigCallback() {
		@Override
		public void configLoad() {
			GMMediationAdSdk.unregisterConfigCallback(this);
			loadSplashAd();
		}
	};

	private final Runnable mTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			LogUtil.e(TAG, "splash load timeout");
			finishRequest();
			if (mListener != null) {
				mListener.onNoAdError();
			}
		}
	};

	private void loadSplashAd() {
		final GMSplashAd ad = new GMSplashAd(mActivity, AdConstantGm.mPlacementId_splash_all);
		mSplashAd = ad;
		ad.setAdSplashListener(new GMSplashAdListener() {
			@Override
			public void onAdShow() {
				LogUtil.d(TAG, "splash onAdShow");
			}

			@Override
			public void onAdDismiss() {
				if (ad != mSplashAd) {
					return;
				}
				LogUtil.d(TAG, "splash onAdDismiss");
				finishRequest();
				if (mListener != null) {
					mListener.onAdDismiss();
				}
			}
		});
		ad.loadAd(AdConstantGm.pangle_splash_slot_id, new GMSplashAdLoadCallback() {
			// Results of an ad that is no longer current (timed out or replaced) are dropped.
			@Override
			public void onSplashAdLoadFail(AdError adError) {
				if (ad != mSplashAd) {
					return;
				}
				GmUtils.LogFailInfo(TAG, "splash onSplashAdLoadFail", adError);
				finishRequest();
				if (mListener != null) {
					mListener.onNoAdError();
				}
			}

			@Override
			public void onSplashAdLoadSuccess() {
				if (ad != mSplashAd) {
					return;
				}
				LogUtil.d(TAG, "splash onSplashAdLoadSuccess");
				mHandler.removeCallbacks(mTimeoutRunnable);
				if (mListener != null) {
					mListener.onLoaded();
				}
				ViewGroup content = mActivity.findViewById(android.R.id.content);
				mContainer = new FrameLayout(mActivity);
				content.addView(mContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				ad.showAd(mContainer);
			}
		});
	}

	/**
	 * Ends the current request: timer, config wait, ad and container.
	 */
	private void finishRequest() {
		mHandler.removeCallbacks(mTimeoutRunnable);
		GMMediationAdSdk.unregisterConfigCallback(mConfigCallback);
		if (mSplashAd != null) {
			mSplashAd.destroy();
			mSplashAd = null;
		}
		if (mContainer != null) {
			UIUtils.removeFromParent(mContainer);
			mContainer = null;
		}
		mActivity = null;
	}
}
