// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * Load and show mechanics shared by the stand-in's ad formats. Every result is posted to the main
 * looper, never delivered inside loadAd/showAd.
 */
public abstract class GMBaseAd {
    /** Time from serving a load (config loaded) to its result. */
    public static final long LOAD_DELAY_MS = 500;
    /** Time from a show (or a view attached to a window) to its onAdShow / show-fail callback. */
    public static final long SHOW_DELAY_MS = 200;
    /** Splash countdown: time from showAd to onAdDismiss. */
    public static final long SPLASH_MS = 3000;
    /** Full-screen "play" time: from showAd to play end / reward / closed. */
    public static final long PLAY_MS = 5000;

    public static final int ERROR_NO_AD_UNIT = 40001;
    public static final int ERROR_NO_NETWORK = 40002;
    public static final int ERROR_NOT_READY = 40003;

    protected final Activity mActivity;
    protected final String mAdUnitId;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;
    private boolean mDestroyed;
    private View mShownView;

    protected GMBaseAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public boolean isReady() {
        return mReady;
    }

    public void destroy() {
        mDestroyed = true;
        mReady = false;
        mHandler.removeCallbacksAndMessages(null);
        removeShownView();
    }

    protected interface LoadResult {
        /** error is null on success. */
        void done(AdError error);
    }

    /** Serves the load once the config is loaded: result a moment later. */
    protected void load(final String unit, final LoadResult result) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            serve(unit, result);
            return;
        }
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                GMMediationAdSdk.unregisterConfigCallback(this);
                serve(unit, result);
            }
        });
    }

    private void serve(final String unit, final LoadResult result) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                AdError error = null;
                if (TextUtils.isEmpty(unit)) {
                    error = new AdError(ERROR_NO_AD_UNIT, "ad unit id is empty");
                } else if (!networkConnected()) {
                    error = new AdError(ERROR_NO_NETWORK, "no active network");
                }
                mReady = error == null;
                result.done(error);
            }
        }, LOAD_DELAY_MS);
    }

    private boolean networkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a placeholder filling parent: onShow a moment later, then after duration the view is
     * removed and onEnd runs. Consumes readiness; returns false (doing nothing) when not ready.
     */
    protected boolean present(ViewGroup parent, int color, long duration, Runnable onShow, final Runnable onEnd) {
        if (!mReady) {
            return false;
        }
        mReady = false;
        removeShownView();
        mShownView = placeholder(parent.getContext(), color);
        mShownView.setClickable(true);
        parent.addView(mShownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHandler.postDelayed(onShow, SHOW_DELAY_MS);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeShownView();
                onEnd.run();
            }
        }, duration);
        return true;
    }

    private void removeShownView() {
        if (mShownView != null && mShownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mShownView.getParent()).removeView(mShownView);
        }
        mShownView = null;
    }

    /** A solid color view with the word "AD" in white. */
    protected static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(color);
        return view;
    }
}
