package com.peltetor.adlib.ads;

import com.peltetor.adlib.ads.obj.CustomAdInfo;

/**
 * Callbacks of interstitial and full-screen ads.
 */
public interface InterstitialListener {
    void onShow(CustomAdInfo customAdInfo);

    void onLoadFail();

    void onLoaded();

    void onClose();
}
