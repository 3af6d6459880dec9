/*
 * Public static slots holding one ad object per placement, shared by the whole library. Nothing
 * here creates them, so each stays null until some code assigns it, and readers such as AdMrg
 * check for null before using one.
 */
package com.peltetor.adlib;

import com.peltetor.adlib.ads.platGM.BannerAd;
import com.peltetor.adlib.ads.platGM.FullScreenVideoAd;
import com.peltetor.adlib.ads.platGM.InterFullScreenAd;
import com.peltetor.adlib.ads.platGM.InterstitialAd;
import com.peltetor.adlib.ads.platGM.NativeDemoAd;
import com.peltetor.adlib.ads.platGM.RewardVideoAd;

public class GlobalAD {

    //banner
    public static BannerAd bannerAd;

    //流量广告
    public static NativeDemoAd feedAdExpress;
    public static NativeDemoAd feedAdExpressZ;

    //插屏-手动播放
    public static InterstitialAd interAd;
    //插屏-自动播放
    public static InterstitialAd interAdAuto;
    //插屏-锁屏
    public static InterstitialAd interAdUnLockScreen;

    //全屏视频-手动播放
    public static FullScreenVideoAd fullScreenAdVideo;
    //全屏视频-自动播放
    public static FullScreenVideoAd fullScreenAdVideoAuto;
    public static FullScreenVideoAd fullScreenAdVideoAuto1;
    //全屏视频-锁屏
    public static FullScreenVideoAd fullScreenAdVideoUnLockScreen;

    //激励-手动播放
    public static RewardVideoAd rewardVideoAd;
    //激励-自动播放
    public static RewardVideoAd rewardVideoAdAuto;

    public static NativeDemoAd lockScreenFeedAdExpress;
    public static NativeDemoAd lockScreenFeedAdNative;

    /**
     * AdMrg.setInterFullScreenFullPlayCdTime configures this slot directly and skips the call
     * while it is null.
     */
    public static InterFullScreenAd interFullScreenFullAuto;
    public static InterFullScreenAd interFullScreenFullManual;

    /**
     * These are the half-screen counterparts of the two full-screen slots above, one auto and one
     * manual.
     */
    public static InterFullScreenAd interFullScreenHalfAuto;
    public static InterFullScreenAd interFullScreenHalfManual;
}
