/*
 * A callback that AdTimer invokes on each countdown expiry, used instead of onTime.
 */
package com.peltetor.adlib.ads;

public interface ICountDownCallBack {
    void onTimerEnd();
}
