package com.peltetor.adlib.ads;

/**
 * Callbacks of a splash ad request: loaded, no ad (failed or timed out), dismissed.
 */
public interface SplashAdCustomListener {
    void onLoaded();

    void onNoAdError();

    void onAdDismiss();
}
