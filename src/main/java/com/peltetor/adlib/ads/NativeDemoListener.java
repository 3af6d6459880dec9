package com.peltetor.adlib.ads;

/**
 * Callbacks of feed (native and express) ads; onTimeEnd follows each countdown of the ad's timer.
 */
public interface NativeDemoListener {
    void onLoaded();

    void onLoadFail();

    void onTimeEnd();
}
