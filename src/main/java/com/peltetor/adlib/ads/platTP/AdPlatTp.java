/*
 * Serves as an ad platform whose only working behavior is a lock screen interstitial timeout.
 * Lifecycle callbacks identify activities by comparing class simple names, ignoring case, with the
 * main activity class from init and the express activity classes from
 * setLockScreenFeedAdExpressShowAct. showLockScreenInterAd stores a listener and starts a
 * one-second Handler ticker that shares runTime, runStop and the listener with stopTimer. When the
 * ticker runs out it closes the listener unless isAdShowing is set.
 */
package com.peltetor.adlib.ads.platTP;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.peltetor.adlib.ads.ICountDownCallBack;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.SplashAdCustomListener;
import com.peltetor.adlib.ads.customInterface.IAdPlatform;

public class AdPlatTp implements IAdPlatform {
    /**
     * Set by init and null until then; while it is null the lifecycle callbacks skip the main
     * activity comparison.
     */
    private Class mMainActClz;
    /**
     * Only read by isShowLockScreenFeedAdExpressAct; null or empty means no activity matches.
     */
    private Class[] mLockScreenFeedAdExpressShowActs;
    private Class[] mLockScreenFeedAdNativeShowActs;
    /**
     * Created on the first startTimer call and reused afterwards, so it stays bound to the Looper
     * of the thread that made that first call.
     */
    private Handler mHandler;
    private Runnable runnable;
    private boolean isRestartProcess = false;
    /**
     * Number of ticks completed by the current timer chain; each startTimer resets it to zero.
     */
    private int runTime = 0;
    /**
     * With one tick per second, twelve ticks give about twelve seconds before the listener is
     * closed.
     */
    private int maxRunTime = 12;
    /**
     * Set by stopTimer so that a runnable that has already started returns without rescheduling
     * itself.
     */
    private boolean runStop = false;

    /**
     * Held until the timer expires; a second showLockScreenInterAd call replaces it without
     * calling onClose on the old one.
     */
    private InterstitialListener mLockScreenInterAdListener;
    private boolean isAdShowed = false;
    private boolean isAdShowing = false;

    private RelativeLayout mLockScreenNativeContainer;

    @Override
    public void init(Application app, Class mMainActClz) {

        this.mMainActClz = mMainActClz;
    }

    @Override
    public void onActivityCreated(Activity act) {
        String actClzString = act.getClass().getSimpleName();
        // getSimpleName returns an empty string for anonymous classes, so such activities are
        // ignored.
        if (TextUtils.isEmpty(actClzString)) return;
        if (mMainActClz != null) {
            if (actClzString.equalsIgnoreCase(mMainActClz.getSimpleName())) {
            }
        }
    }


    @Override
    public void onActivityResumed(Activity act) {
        String actClzString = act.getClass().getSimpleName();
        if (TextUtils.isEmpty(actClzString)) return;
        if (isShowLockScreenFeedAdExpressAct(actClzString)) {

        }
    }

    @Override
    public void onActivityPaused(Activity act) {
        String actClzString = act.getClass().getSimpleName();
        if (TextUtils.isEmpty(actClzString)) return;
        if (isShowLockScreenFeedAdExpressAct(actClzString)) {

        }
    }

    @Override
    public void onActivityStopped(Activity act) {
        String actClzString = act.getClass().getSimpleName();
        if (TextUtils.isEmpty(actClzString)) return;
        if (mMainActClz != null) {
            if (actClzString.equalsIgnoreCase(mMainActClz.getSimpleName())) {
            }
        }
        if (isShowLockScreenFeedAdExpressAct(actClzString)) {

        }
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        String actClzString = act.getClass().getSimpleName();
        if (TextUtils.isEmpty(actClzString)) return;

        if (isShowLockScreenFeedAdExpressAct(actClzString)) {
            isRestartProcess = false;

        }
    }

    @Override
    public void setLockScreenFeedAdExpressShowAct(Class[] acts) {
        mLockScreenFeedAdExpressShowActs = acts;
    }

    @Override
    public void setLockScreenFeedAdNativeShowAct(Class[] acts) {
        mLockScreenFeedAdNativeShowActs = acts;
    }

    // Whether the given activity simple name is one of the registered lock screen express ad activities
    private boolean isShowLockScreenFeedAdExpressAct(String clzString) {
        boolean isHasAct = false;
        // A null array, an empty array and null entries all leave the result false.
        if (mLockScreenFeedAdExpressShowActs != null && mLockScreenFeedAdExpressShowActs.length > 0) {
            for (int i = 0; i < mLockScreenFeedAdExpressShowActs.length; i++) {
                Class actClz = mLockScreenFeedAdExpressShowActs[i];
                if (actClz != null) {
                    // Only the simple name is compared, ignoring case, so classes from different
                    // packages with the same simple name also match.
                    if (clzString.equalsIgnoreCase(actClz.getSimpleName())) {
                        isHasAct = true;
                        break;
                    }
                }
            }
        }
        return isHasAct;
    }

    @Override
    public void showLockScreenInterAd(Activity mainActivity, InterstitialListener interstitialCustomListener) {
        // Both flags are cleared so state from an earlier show cannot stop the new timeout from
        // closing the listener.
        isAdShowed = false;
        isAdShowing = false;
        mLockScreenInterAdListener = interstitialCustomListener;
        // Call on a thread with a Looper, because the Handler made in startTimer uses the current
        // thread's Looper.
        startTimer();
    }

    // Ticks once a second; after maxRunTime ticks closes the pending lock screen listener if no ad is showing
    private void startTimer() {
        // Cancels any earlier chain first, so at most one ticker runs at a time.
        stopTimer();
        if (mHandler == null) {
            mHandler = new Handler();
        }
        runTime = 0;
        // Must be reset here because stopTimer above leaves it true, which would make the new
        // runnable return at once.
        runStop = false;
        runnable = new Runnable() {
            @Override
            public void run() {
                if (runStop) {
                    return;
                }
                // Trace: the first run comes right after post with runTime 0 and raises it to 1,
                // and each later run comes one second after the one before. The run that sees
                // runTime 12 therefore comes about twelve seconds after the start and ends the
                // chain.
                if (runTime >= maxRunTime) {
                    // Stops the chain before notifying; it also clears runnable, so the next
                    // startTimer has nothing to cancel.
                    stopTimer();
                    if (!isAdShowing) {
                        if (mLockScreenInterAdListener != null) {
                            mLockScreenInterAdListener.onClose();
                            // Cleared so onClose reaches this listener at most once.
                            mLockScreenInterAdListener = null;
                        }
                    }
                    return;
                }
                runTime++;
                mHandler.postDelayed(this, 1 * 1000);
            }
        };
        // post rather than postDelayed makes the first tick immediate.
        mHandler.post(runnable);
    }

    private void stopTimer() {
        if (runnable != null && mHandler != null) {
            // removeCallbacks only drops posts that are still queued, so the flag covers a run
            // that has already been taken off the queue.
            runStop = true;
            mHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    @Override
    public void showInterFullScreenManual(Activity act, InterstitialListener listener) {

    }

    @Override
    public void resetInterFullScreenFullAuto() {

    }

    @Override
    public void resetInterFullScreenHalfAuto() {

    }

    @Override
    public void showInterFullScreenFull(InterstitialListener interstitialCustomListener) {

    }

    @Override
    public void stopTimerInterFullScreenFullAuto() {

    }

    @Override
    public void resumeTimerInterFullScreenFullAuto() {

    }

    @Override
    public void setCountdownCallBackInterFullScreenFullAuto(ICountDownCallBack mCountDownCallBack) {

    }

    @Override
    public void showInterFullScreenVideo(InterstitialListener interstitialListener) {

    }

    @Override
    public void showRewardWithSceneID(final Activity act, String scenesID, RewardVideoCustomListener rewardVideoCustomListener) {
    }

    @Override
    public void showFeedAdExpress(final Activity context, final RelativeLayout bannerContainer, final NativeDemoListener nativeDemoListener) {
    }

    @Override
    public void preLoad1(Activity mainActivity) {
        preLoad11(mainActivity);
    }

    @Override
    public void preLoad11(Activity act) {
    }

    @Override
    public void preLoad2(Activity act) {
    }

    @Override
    public void preLoad3(Activity act) {
    }

    @Override
    public void preLoad31(Activity act) {
    }

    @Override
    public void preLoad33(Activity act) {
    }

    @Override
    public void preLoad34(Activity act) {
    }

    @Override
    public void preLoad4(Activity act) {

    }

    @Override
    public void preLoad44(Activity act) {
    }

    @Override
    public void preLoad444(Activity act) {
    }

    @Override
    public void preLoad4444(Activity act) {
    }

    @Override
    public void preLoad5(Activity act) {
    }

    @Override
    public void preLoad6(Activity act) {
    }

    @Override
    public void reloadAll() {

    }


    @Override
    public void showFeedAdExpressZ(Activity act, RelativeLayout feedAdContainer, final NativeDemoListener mNativeDemoListener) {
    }

    @Override
    public void showFullScreenVideo(InterstitialListener customListener) {
    }

    @Override
    public void showBannerWithPreLoad(final FrameLayout fl) {

    }

    @Override
    public void showBannerWithCreateNew(Activity act, FrameLayout fl) {
    }

    @Override
    public void setSplashAdCustomListener(SplashAdCustomListener splashAdCustomListener) {
    }

    @Override
    public void showSplash(final Context act, String type, final SplashAdCustomListener splashAdCustomListener) {
    }

    @Override
    public void showLockScreenFeedAdExpress(Activity mainActivity, RelativeLayout adParent, NativeDemoListener nativeDemoListener) {

    }

    @Override
    public void showLockScreenFeedAdNative(Activity mainActivity, RelativeLayout adParent, NativeDemoListener nativeDemoListener) {

    }

    @Override
    public void showLockScreenFullScreenVideo(Activity mainActivity, InterstitialListener listener) {
    }
}
