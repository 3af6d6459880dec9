package com.peltetor.adlib.ads.platGM;

import android.app.Activity;

/**
 * Interstitial of one ad unit with no listener of its own: the loading and showing of
 * InterFullScreenAd, and the timer shows the ad (or loads one when none is ready) with no play CD.
 */
public class InterstitialAd extends InterFullScreenAd {

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, false, false);
    }

    @Override
    protected void onTime() {
        showAd();
    }
}
