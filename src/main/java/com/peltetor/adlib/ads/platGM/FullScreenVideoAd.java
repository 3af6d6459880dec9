package com.peltetor.adlib.ads.platGM;

import android.app.Activity;

import com.peltetor.adlib.ads.InterstitialListener;

/**
 * Full-screen video of one ad unit: the same loading, showing and timer as InterFullScreenAd, with
 * its callbacks going to mFullScreenVideoListener.
 */
public class FullScreenVideoAd extends InterFullScreenAd {

    /**
     * Read at each callback, so AdPlatGm can replace it per request.
     */
    public InterstitialListener mFullScreenVideoListener;

    /**
     * The three flags are part of the callers' signature; this class needs none of them.
     */
    public FullScreenVideoAd(Activity activity, String adUnitId, boolean flag1, boolean flag2, boolean flag3) {
        super(activity, adUnitId, flag1, flag2);
    }

    @Override
    protected InterstitialListener listener() {
        return mFullScreenVideoListener;
    }
}
