package com.peltetor.adlib.ads.platGM;

import android.app.Activity;

/**
 * Interstitial of one ad unit with no listener of its own: the loading, showing and timer of
 * InterFullScreenAd.
 */
public class InterstitialAd extends InterFullScreenAd {

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, false, false);
    }
}
