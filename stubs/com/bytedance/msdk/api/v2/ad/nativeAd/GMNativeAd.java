// Plain stand-in for the GM mediation ad SDK (an ad service, not rebuilt here): only what the project calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/** One loaded native ad: a placeholder express view; onAdShow a moment after it is attached to a window. */
public class GMNativeAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mView;
    private GMNativeAdListener mListener;

    GMNativeAd(View view) {
        mView = view;
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onAdShow();
                        }
                    }
                }, GMBaseAd.SHOW_DELAY_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressView() {
        return mView;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        mListener = listener;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
