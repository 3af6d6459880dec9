/*
 * A countdown base class for ads. A daemon java.util.Timer fires every 1000 ms and moves each tick
 * onto the bound activity's UI thread, where timeNum is lowered by period while isTimerWorking is
 * true. When timeNum drops below zero, the class advances the completion count, calls the
 * ICountDownCallBack if one is set and otherwise the overridable onTime hook, then reloads timeNum
 * from _timeSpace. setTimeSpace should run before startTimer to set the interval; an array of
 * intervals makes each expiry use the next entry, with the last one repeating. The class also
 * offers a play cooldown stored through SPUtils and a load cooldown kept in memory.
 */
package com.peltetor.adlib.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.cml.cmlib.util.LogUtil;
import com.cml.cmlib.util.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Countdown that ticks once a second on myActivity's UI thread. It pauses when that activity stops
 * and resumes when it starts again. When that activity is destroyed it is let go, and nothing ticks
 * until another activity is bound to myActivity.
 */
public class AdTimer implements Application.ActivityLifecycleCallbacks {
    protected String mAdUnitId;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * This amount is subtracted on each tick. Ticks are 1000 ms apart, so with 1 the count runs in
     * seconds.
     */
    private int period = 1;
    /**
     * The callback fires once timeNum falls below zero. For example, after setTimeSpace(null, 3)
     * the ticks give 2, 1, 0 and then -1, which fires on the fourth tick (the first runs at once),
     * and timeNum goes back to 3.
     */
    private int timeNum = 0;
    private ICountDownCallBack iCountDownCallBack;
    /**
     * Counts expiries since the last setTimeSpace and serves as the index into _timeSpaceArray.
     */
    private int timerCompleteCount = 0;

    /**
     * When true, an expiry fires nothing while RemoveAdMgr reports bRemoveAdInTime, yet the count
     * still advances and timeNum still reloads.
     */
    public boolean bCheckStopAuto = false;

    /**
     * Stored in milliseconds; setPlayCdTime converts from seconds.
     */
    protected long mPlayCdTime = 0;
    protected String mKeySavePlayLastTime = null;
    protected long mLastTimeLoad;
    /**
     * The minimum gap in milliseconds between two loads that isLoadCdOver allows.
     */
    protected long loadCdTime = 10000;

    private int _timeSpace = 0;
    private int[] _timeSpaceArray;

    public boolean isTimerWorking = true;
    public Activity myActivity = null;

    public boolean isRunTimer = false;

    public AdTimer(Activity activity){
        myActivity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public void setiCountDownCallBack(ICountDownCallBack iCountDownCallBack) {
        this.iCountDownCallBack = iCountDownCallBack;
    }

    /**
     * Resets the completion count. A non-empty array takes precedence over time, and its first
     * entry starts the count. A null or empty array leaves _timeSpaceArray as it was, and reset
     * still reads it.
     */
    public void setTimeSpace(int[] timeSpaceArray, int time){
        timerCompleteCount = 0;
        if (timeSpaceArray != null && timeSpaceArray.length > 0){
            _timeSpaceArray = timeSpaceArray;
            _timeSpace = timeSpaceArray[0];
            timeNum = timeSpaceArray[0];
        } else {
            _timeSpace = time;
            timeNum = time;
        }
    }

    //启动定时器
    public void startTimer(){
        // A second call reuses the same Timer and TimerTask, and java.util.Timer throws
        // IllegalStateException when a task that is already scheduled is scheduled again. So call
        // this only once per instance.
        isRunTimer = true;
        if (mTimer == null) {
            mTimer = new Timer("InterstitialAd", true);
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // After the bound activity is destroyed, each tick is dropped without touching
                    // timeNum.
                    if (myActivity != null) {
                        myActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isTimerWorking) {
                                    timeNum = timeNum - period;
                                    if (TextUtils.isEmpty(mAdUnitId)) {
                                        LogUtil.d("timeNum===========", String.valueOf(timeNum));
                                    } else {
                                        LogUtil.d("timeNum===========", mAdUnitId + "：" + timeNum);
                                    }

                                    if (timeNum < 0) {
                                        refreshCompleteCount();

                                        if (bCheckStopAuto) {
                                            if (!RemoveAdMgr.getInstance().bRemoveAdInTime) {
                                                if (iCountDownCallBack != null) {
                                                    iCountDownCallBack.onTimerEnd();
                                                } else {
                                                    onTime();
                                                }
                                            }
                                        } else {
                                            if (iCountDownCallBack != null) {
                                                iCountDownCallBack.onTimerEnd();
                                            } else {
                                                onTime();
                                            }
                                        }
                                        // Reloads from _timeSpace, which refreshCompleteCount has
                                        // already moved to the next array entry.
                                        timeNum = _timeSpace;
                                    }
                                }
                            }
                        });
                    }
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Restarts the countdown from the interval for the current completion count, without counting
     * an expiry; past the end of the array the last entry is used. For example, with {5, 10} and a
     * count of 3, timeNum becomes 10.
     */
    public void reset() {
        if (_timeSpaceArray != null) {
            if (timerCompleteCount < _timeSpaceArray.length) {
                timeNum = _timeSpaceArray[timerCompleteCount];
            } else {
                timeNum = _timeSpaceArray[_timeSpaceArray.length - 1];
            }
        } else {
            timeNum = _timeSpace;
        }
    }

    /**
     * With {5, 10, 20} the interval moves to 10 after the first expiry, to 20 after the second,
     * and stays at 20 after that. Without an array, _timeSpace stays unchanged.
     */
    public void refreshCompleteCount() {
        timerCompleteCount++;
        if (_timeSpaceArray != null && _timeSpaceArray.length > 0) {
            if (timerCompleteCount < _timeSpaceArray.length) {
                _timeSpace = _timeSpaceArray[timerCompleteCount];
            } else {
                _timeSpace = _timeSpaceArray[_timeSpaceArray.length - 1];
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Comparing by identity means only the exact bound activity instance pauses or resumes
        // this timer.
        if (myActivity == activity) {
            resumeTimer();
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
        if (myActivity == activity) {
            stopTimer();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (myActivity == activity) {
            // Dropping the reference releases the destroyed activity. The timer thread keeps
            // firing but does nothing.
            myActivity = null;
        }
    }

    public void setPlayCdTime(long lSecond, String keySavePlayLastTime){
        // Converts seconds to milliseconds; for example, 30 becomes 30000.
        mPlayCdTime = lSecond * 1000;
        mKeySavePlayLastTime = keySavePlayLastTime;
    }

    //检测cd时间是否结束
    protected boolean isCdTimeOver(){
        // With no bound activity or no key, the cooldown counts as over. For example, with 30 s
        // set and the last play 20 s ago, 20000 < 30000 gives false.
        if (myActivity != null && !TextUtils.isEmpty(mKeySavePlayLastTime)) {
            long lastTime = (long) SPUtils.get(myActivity, mKeySavePlayLastTime, 0L);
            long curTime = System.currentTimeMillis();
            long cdTime = curTime - lastTime;
            if (cdTime < mPlayCdTime) {
                return false;
            }
        }

        return true;
    }

    protected void savePlayLastTime(){
        // Records the current time under the key that isCdTimeOver reads back.
        if (myActivity != null && !TextUtils.isEmpty(mKeySavePlayLastTime)) {
            long curTime = System.currentTimeMillis();
            SPUtils.put(myActivity, mKeySavePlayLastTime, curTime);
        }
    }

    /**
     * Whether loadCdTime has passed since the last load; the first load always may go. A true
     * result stores the current time as the last load.
     */
    protected boolean isLoadCdOver(){
        long curTime = System.currentTimeMillis();
        // The check is inclusive: exactly loadCdTime ms after the last load still gives false. A
        // value of 0 means no load has happened yet.
        if (mLastTimeLoad != 0 && curTime - mLastTimeLoad <= loadCdTime) {
            return false;
        }
        mLastTimeLoad = curTime;
        return true;
    }

    //停止定时器
    public void stopTimer(){
        // Only sets a flag: the timer keeps scheduling ticks, and they skip the countdown until
        // resumeTimer runs.
        isTimerWorking = false;
    }

    //恢复定时器
    public void resumeTimer(){
        isTimerWorking = true;
    }

    /**
     * A hook run at expiry only when no ICountDownCallBack is set. It is empty here, so subclasses
     * override it.
     */
    protected void onTime(){

    }
}
