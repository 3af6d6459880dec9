/*
 * Counts started activities to detect the app returning from the background, and on that
 * transition asks the current Unity activity to show a splash ad. The ad needs four conditions in
 * order: the returning activity is UnityPlayerActivity2, more than 5 seconds have passed since the
 * last attempt, Constants.isShowAd allows it, and AdMrg allows a back-to-front splash. sAppState
 * holds the latest transition as one of the three STATE_ values.
 */
package com.soltalia.sand.mfish;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltalia.data.Constants;
import com.unity3d.player.UnityPlayerActivity2;
import com.peltetor.adlib.ads.AdMrg;

import java.util.ArrayList;
import java.util.List;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_BACK_TO_FRONT = 1;
    public static final int STATE_FRONT_TO_BACK = 2;

    /**
     * Static so other classes can read it without this handler; every start and stop overwrites
     * it.
     */
    public static int sAppState = STATE_NORMAL;

    private int mVisibleActivityCount = 0;
    private List<AppCompatActivity> activityList = new ArrayList<>();

    private long mADInterval = 5*1000;
    private long mLastADTime = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityList.clear();
        // The count reaches 1 only when nothing was visible, which happens on return to the
        // foreground and also on first launch.
        mVisibleActivityCount++;
        if (mVisibleActivityCount == 1) {
            sAppState = STATE_BACK_TO_FRONT;
            if(activity instanceof UnityPlayerActivity2){
                if(canShowAD()){
                    if (Constants.isShowAd(activity)) {
                        if(AdMrg.isCanShowSplashBackToFront(activity)){
                            if (UnityPlayerActivity2.curActivity != null) {
                                UnityPlayerActivity2.curActivity.showSplashAd();
                            }
                        }
                    }
                    // Updated whenever the interval has passed, even if no ad was shown, so at
                    // most one attempt happens per 5 seconds.
                    mLastADTime = System.currentTimeMillis();
                }
            }

        } else {
            sAppState = STATE_NORMAL;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaching 0 means the last visible activity stopped and the app went to the background.
        mVisibleActivityCount--;
        if (mVisibleActivityCount == 0) {
            sAppState = STATE_FRONT_TO_BACK;
            if(activity instanceof UnityPlayerActivity2){

            }
        } else {
            sAppState = STATE_NORMAL;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private boolean canShowAD(){
        // With a last attempt at 10000 ms and the time now 14000, the gap is 4000, not above 5000,
        // so this returns false. Since mLastADTime starts at 0, the first check passes.
        if(System.currentTimeMillis() - mLastADTime > mADInterval){
            return true;
        }
        return false;
    }
}
