/*
 * A static facade that sends every ad request to one platform implementation, chosen by name in
 * initATSDK. Until initATSDK runs, or when the name matches neither "AdPlatTp" nor "AdPlatGm",
 * iAdPlatform stays null and each forwarding method does nothing without any error. initATSDK also
 * registers application-wide lifecycle callbacks that pass four activity events on to the
 * platform. Two members work without a platform: the splash cooldown check, kept in SPUtils, and
 * the full-screen cooldown setter, which goes straight to GlobalAD.
 */
package com.peltetor.adlib.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cml.cmlib.util.SPUtils;
import com.peltetor.adlib.GlobalAD;
import com.peltetor.adlib.ads.customInterface.IAdPlatform;
import com.peltetor.adlib.ads.platGM.AdConstantGm;
import com.peltetor.adlib.ads.platGM.AdPlatGm;
import com.peltetor.adlib.ads.platTP.AdPlatTp;

public class AdMrg{
    private static final String TAG = "com.peltetor.adlib.ads.AdMrg";
    private static boolean hasInit = false;
    /**
     * The main activity class passed to initATSDK; the platform receives the same class through
     * init.
     */
    private static Class mMainActClz;
    /**
     * This is the selected platform, read by every method below at call time. It is null until
     * initATSDK matches a known name.
     */
    private static IAdPlatform iAdPlatform;

    /**
     * The adPlatform name must match exactly, including case, and a null name throws at equals. If
     * this is called again with an unknown name, the previous platform stays and is initialised
     * again. Each call also registers another set of lifecycle callbacks, so after two calls every
     * event is forwarded twice.
     */
    public static void initATSDK(Application application, Class CMainActClz, String adPlatform){
        mMainActClz = CMainActClz;
        if (adPlatform.equals("AdPlatTp")) {
            iAdPlatform = new AdPlatTp();
        } else if (adPlatform.equals("AdPlatGm")) {
            iAdPlatform = new AdPlatGm();
        }
        // This null check covers an unknown name. The lifecycle callbacks below are registered
        // either way, and they stay inert while no platform exists.
        if (iAdPlatform != null) {
            iAdPlatform.init(application,CMainActClz);
        }
        registerActivityLifecycleCallbacks(application);
    }

    private static void registerActivityLifecycleCallbacks(Application application){
        // The callbacks read iAdPlatform when each event arrives, not at registration, so they
        // follow whichever platform is current.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

                if (iAdPlatform != null) {
                    iAdPlatform.onActivityCreated(activity);
                }
            }

            // Started, save-state and destroyed events are ignored here; only created, resumed,
            // paused and stopped reach the platform.
            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                if (iAdPlatform != null) {
                    iAdPlatform.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (iAdPlatform != null) {
                    iAdPlatform.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

                if (iAdPlatform != null) {
                    iAdPlatform.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     *   开屏
     */
    public static void showSplash(Context context, String configId, SplashAdCustomListener splashListener) {
        if (iAdPlatform != null) {
            iAdPlatform.showSplash(context, configId, splashListener);
        }
    }

    public static void setSplashAdCustomListener(SplashAdCustomListener customListener){
        if (iAdPlatform != null) {
            iAdPlatform.setSplashAdCustomListener(customListener);
        }
    }

    /**
     * Returns true at most once per cooldown window, because a true result stores the current time
     * as the last showing. On a first run the stored time is 0, so the check passes. For example,
     * with a 120000 ms cooldown, a call at time t stores t. A call at t+60000 sees 60000 < 120000
     * and gets false, and a call at t+120000 gets true.
     */
    public static boolean isCanShowSplashBackToFront(Context context){
        long time = System.currentTimeMillis();
        // The Long default makes the stored value come back as a Long, so the cast works even when
        // nothing has been saved yet.
        long lastTime = (long) SPUtils.get(context, "keyShowSplashBackToFrontLastTime", 0L);
        // The comparison is inclusive: exactly one cooldown after the last showing already counts
        // as allowed. A false result leaves the stored time unchanged.
        if(time - lastTime >= AdConstantGm.showSplashBackToFrontCdTime){ //2分钟
            SPUtils.put(context,"keyShowSplashBackToFrontLastTime", time);
            return true;
        }

        return false;
    }

    /**
     * banner
     */
    public static void showBannerWithPreLoad(FrameLayout frameLayout) {
        // The banner methods, unlike the others, also return early on a null container before
        // consulting the platform.
        if (frameLayout == null){
            return;
        }
        if (iAdPlatform != null) {
            iAdPlatform.showBannerWithPreLoad(frameLayout);
        }
    }

    public static void showBannerWithCreateNew(Activity activity, FrameLayout frameLayout) {
        if (frameLayout == null){
            return;
        }
        if (iAdPlatform != null) {
            iAdPlatform.showBannerWithCreateNew(activity, frameLayout);
        }
    }

    /**
     * 插屏：
     * @param adInterListener
     */
    public static void showInterFullScreenVideo(InterstitialListener adInterListener){
        if (iAdPlatform != null) {
            iAdPlatform.showInterFullScreenVideo(adInterListener);
        }
    }

    /**
     * 全屏视频：
     * @param adVideoListener
     */
    public static void showFullScreenVideo(InterstitialListener adVideoListener){
        if (iAdPlatform != null) {
            iAdPlatform.showFullScreenVideo(adVideoListener);
        }
    }

    /**
     * 插屏全屏
     * @param adInterListener
     */
    public static void showInterFullScreenFull(InterstitialListener adInterListener){
        if (iAdPlatform != null) {
            iAdPlatform.showInterFullScreenFull(adInterListener);
        }
    }

    public static void showInterFullScreenManual(Activity activity, InterstitialListener adInterListener){
        if (iAdPlatform != null) {
            iAdPlatform.showInterFullScreenManual(activity, adInterListener);
        }
    }

    /**
     * The countdown callback is handed to the platform as it is; what the platform does when the
     * timer ends is up to that implementation.
     */
    public static void setCountdownCallBackInterFullScreenFullAuto(ICountDownCallBack iCountDown){
        if (iAdPlatform != null) {
            iAdPlatform.setCountdownCallBackInterFullScreenFullAuto(iCountDown);
        }
    }

    public static void resetInterFullScreenFullAuto(){
        if (iAdPlatform != null) {
            iAdPlatform.resetInterFullScreenFullAuto();
        }
    }

    /**
     * Stop and resume are separate calls forwarded to the platform, so a caller that stops the
     * auto timer must resume it explicitly.
     */
    public static void stopTimerInterFullScreenFullAuto(){
        if (iAdPlatform != null) {
            iAdPlatform.stopTimerInterFullScreenFullAuto();
        }
    }

    public static void resumeTimerInterFullScreenFullAuto(){
        if (iAdPlatform != null) {
            iAdPlatform.resumeTimerInterFullScreenFullAuto();
        }
    }

    public static void resetInterFullScreenHalfAuto(){
        if (iAdPlatform != null) {
            iAdPlatform.resetInterFullScreenHalfAuto();
        }
    }

    /**
     * This bypasses iAdPlatform and writes to the shared GlobalAD slot, so it works whichever
     * platform was chosen. It does nothing while that slot is null. lSecond is passed together
     * with the fixed preference key keyInterFullScreenFullAuto, under which the last play time is
     * kept.
     */
    public static void setInterFullScreenFullPlayCdTime(long lSecond){
        if (GlobalAD.interFullScreenFullAuto != null) {
            GlobalAD.interFullScreenFullAuto.setPlayCdTime(lSecond, "keyInterFullScreenFullAuto");
        }
    }

    /**
     * 激励视频
     */
    public static void showRewardWithSceneID(Activity act, String key, RewardVideoCustomListener rewardVideoCustomListener){
        // The key is passed to the platform unchanged as the scene identifier for this reward
        // request.
        if (iAdPlatform != null) {
            iAdPlatform.showRewardWithSceneID(act, key, rewardVideoCustomListener);
        }
    }

    //锁屏私有广告配置showableActs
    public static void setLockScreenFeedAdExpressShowAct(Class[] showableActs){
        if (iAdPlatform != null) {
            iAdPlatform.setLockScreenFeedAdExpressShowAct(showableActs);
        }
    }

    /**
     * Gives a fixed true no matter which platform is selected or which activities were configured
     * above.
     */
    public static boolean isShowLockScreenFeedAdExpress() {
        return true;
    }

    //锁屏公共模板广告配置showableActs
    public static void setLockScreenFeedAdNativeShowAct(Class[] showableActs){
        if (iAdPlatform != null) {
            iAdPlatform.setLockScreenFeedAdNativeShowAct(showableActs);
        }
    }

    /**
     * Gives a fixed false no matter which platform is selected or which activities were configured
     * above.
     */
    public static boolean isShowLockScreenFeedAdNative() {
        return false;
    }

    /**
     * 私有模板广告：
     * 1.槽容器
     */
    public static void showLockScreenFeedAdExpress(Activity activity, RelativeLayout feedAdExpressLayout, NativeDemoListener adNativeListener){
        // The layout is the slot container into which the platform places the express feed ad.
        // Events come back through adNativeListener.
        if (iAdPlatform != null) {
            iAdPlatform.showLockScreenFeedAdExpress(activity, feedAdExpressLayout, adNativeListener);
        }
    }
    public static void showFeedAdExpress(Activity activity, RelativeLayout feedAdExpressLayout, NativeDemoListener adNativeListener){
        if (iAdPlatform != null) {
            iAdPlatform.showFeedAdExpress(activity, feedAdExpressLayout, adNativeListener);
        }
    }
    public static void showFeedAdExpressZ(Activity activity, RelativeLayout feedAdExpressLayout, NativeDemoListener adNativeListener){
        if (iAdPlatform != null) {
            iAdPlatform.showFeedAdExpressZ(activity, feedAdExpressLayout, adNativeListener);
        }
    }

    /**
     * 公共模板广告：
     * 1.槽容器
     */
    public static void showLockScreenFeedAdNative(Activity activity, RelativeLayout feedAdNativeLayout, NativeDemoListener adNativeListener){
        if (iAdPlatform != null) {
            iAdPlatform.showLockScreenFeedAdNative(activity, feedAdNativeLayout, adNativeListener);
        }
    }


    /**
     * 插屏：
     * @param adInterListener
     */
    public static void showLockScreenInterAd(Activity _activity, InterstitialListener adInterListener){
        if (iAdPlatform != null) {
            iAdPlatform.showLockScreenInterAd(_activity, adInterListener);
        }
    }

    /**
     * 全屏视频：
     * @param adVideoListener
     */
    public static void showLockScreenFullScreenVideo(Activity act, InterstitialListener adVideoListener){
        if (iAdPlatform != null) {
            iAdPlatform.showLockScreenFullScreenVideo(act, adVideoListener);
        }
    }


    //preload锁屏广告：
    public static void preLoad1(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad1(act);
        }
    }
    public static void preLoad11(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad11(act);
        }
    }


    public static void preLoad2(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad2(act);
        }
    }

    public static void preLoad3(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad3(act);
        }
    }
    public static void preLoad31(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad31(act);
        }
    }

    public static void preLoad33(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad33(act);
        }
    }

    public static void preLoad34(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad34(act);
        }
    }

    public static void preLoad4(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad4(act);
        }
    }
    public static void preLoad44(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad44(act);
        }
    }
    public static void preLoad444(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad444(act);
        }
    }
    public static void preLoad4444(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad4444(act);
        }
    }

    public static void preLoad5(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad5(act);
        }
    }

    public static void preLoad6(Activity act){
        if (iAdPlatform != null) {
            iAdPlatform.preLoad6(act);
        }
    }

    /**
     * Forwards a single request to reload every placement the platform manages.
     */
    public static void reloadAll() {
        if (iAdPlatform != null) {
            iAdPlatform.reloadAll();
        }
    }
}
