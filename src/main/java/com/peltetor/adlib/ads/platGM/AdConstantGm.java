/*
 * Static settings for the GM ad layer: the app identity, a 120000 ms cooldown (2 * 60 * 1000) for
 * showing a splash when the app returns to the foreground, a sub-channel prefix, and placement ID
 * strings for each ad format. appId and appName are the only non-final fields, so they can be
 * reassigned at runtime. The manual interstitial IDs are defined as the auto ones, so each
 * manual/auto pair always shares one placement. The lock-screen splash constants hold the same
 * values as the regular splash ones. Many of the cross-platform IDs are null.
 */
package com.peltetor.adlib.ads.platGM;

/**
 * 穿山甲-GM-自定义类
 * 广告常量类
 */

public class AdConstantGm {
    //穿山甲上的 appID,从后台获取
    public static String appId = "YOUR_APP_ID";
    // appName 填写自己app的名字
    public static String appName = "摸鱼乐园_android";
    // 后台切回前台展示开屏广告的冷却时间(ms)
    public static final long showSplashBackToFrontCdTime = 2 * 60 * 1000;

    //下载子渠道前缀
    public static final String gm_subChannel="msdk-sub-";

    /**
     * Gm锁屏广告位ID（穿山甲的ID）
     */
    public static final String pangle_splash_slot_id_lockScreen = "887631202";
    /**
     * Gm锁屏广告位ID
     */
    public static final String mPlacementId_splash_all_lockScreen = "887631201";

    /**
     * Gm开屏广告位（穿山甲的ID）
     */
    public static final String pangle_splash_slot_id = "887631202";
    /**
     * Gm开屏广告位
     */
    public static final String mPlacementId_splash_all = "887631201";

//穿山甲广告位定义 *******************************************************************

    /**
     * banner广告位
     */
    public static final String mPlacementId_banner_all = "947197853";
    /**
     * 全屏全视频插屏广告位
     */
    public static final String mPlacementId_interFullScreen_full_auto = "947197854";
    /**
     *半屏半视频插屏广告位
     */
    public static final String mPlacementId_interFullScreen_half_auto = "947197918";

    /**
     * 全屏全视频插屏广告位-手动跳转
     * 和自动跳转位置共用一个广告位
     */
    public static final String mPlacementId_interFullScreen_full_manual = mPlacementId_interFullScreen_full_auto;
    /**
     * 半屏半视频插屏广告位-手动跳转,
     * 和自动跳转位置共用一个广告位
     */
    public static final String mPlacementId_interFullScreen_half_manual = mPlacementId_interFullScreen_half_auto;

    /**
     * 流媒体信息流广告
     */
    public static final String  feedAdPlacementID_Express="948390648";

    /**
     * zm流媒体信息流广告
     */
    public static final String  feedAdPlacementID_Express_Z=null;

    /**
     * 流媒体锁屏信息流广告
     */
    public static final String  nativeTopOnPlacementID_LockScreenExpress="947197888";

    /**
     * 原生锁屏信息流广告
     */
    public static final String  nativeTopOnPlacementID_LockScreenNative=null;

    /** 锁屏信息流广告是否展示*/
    public  static final boolean isShowLockScreenFeedAdExpress=true;
    /**
     * The native lock-screen feed is off, which matches nativeTopOnPlacementID_LockScreenNative
     * being null. The express variant above is on and has an ID.
     */
    public  static final boolean  isShowLockScreenFeedAdNative=false;

    /** 锁屏原生信息流广告宽高 */
    public static final int lsFeedAdNativeWidth = 100;
    /**
     * Together with the width, this gives a 25:16 aspect ratio (100 / 64 = 1.5625).
     */
    public static final int lsFeedAdNativeHeight = 64;

    /**
     * 全平台锁屏激励/插屏/全屏视频
     */
    public static final String   mPlacementId_all_fullScreenVideo_unLockScreen=null;
    /**
     * 全平台插屏/激励-常驻
     */
    public static final String   mPlacementId_interstitial_all_auto=null;
    /**
     * 全平台激励-常驻
     */
    public static final String   mPlacementId_rewardVideo_all_auto=null;
    /**
     * 全平台激励/全屏视频-常驻
     */
    public static final String   mPlacementId_all_fullScreenVideo_auto1=null;
    /**
     * 全平台插屏/激励-解锁
     */
    public static final String  mPlacementId_interstitial_all_unLockScreen=null;


    /** 全平台插屏/激励**/
    public static final String  mPlacementId_interstitial_all=null;
    /** 全平台激励/全屏视频**/
    public static final String  mPlacementId_rewardVideo_all=null;
    /** 全平台插屏/全屏视频**/
    public static final String   mPlacementId_interstitial_all_fullScreenVideo=null;

    /**
     * 全平台插屏/全屏视频-常驻
     */
    public static final String   mPlacementId_interstitial_all_fullScreenVideo_auto=null;

}
