package com.peltetor.adlib.ads.customInterface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.peltetor.adlib.ads.ICountDownCallBack;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.SplashAdCustomListener;

/**
 * Contract each ad platform implements. Preload calls fill what the matching show calls later use;
 * the banner has both a preloaded path and a create-and-load path.
 */
public interface IAdPlatform {

    /**
     * 设置锁屏状态下信息流广告是否展示（原生）
     *
     * @param arrayLsFeedAdNativeShowAct       可以展示原生信息流广告的activity
     */
    void  setLockScreenFeedAdNativeShowAct(Class[] arrayLsFeedAdNativeShowAct);
    /**
     * 设置锁屏状态下信息流广告是否展示（模板）
     *
     * @param arrayLsFeedAdExpressShowAct      可以展示模板信息流广告的activity
     */
    void  setLockScreenFeedAdExpressShowAct(Class[] arrayLsFeedAdExpressShowAct);


    /**
     *  初始化各平台广告sdk配置
     */
    public void init(Application application, Class mainActivityClass);

    /**
     * 闪屏广告自定义监听类
     * @param splashAdCustomListener
     */
    void setSplashAdCustomListener(SplashAdCustomListener splashAdCustomListener);

    /**
     * Activity lifecycle events are forwarded here under the
     * Application.ActivityLifecycleCallbacks names. Only these five states are passed; started and
     * save-instance-state are not part of the contract.
     */
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivityDestroyed(Activity activity);

    /**
     * 预加载激励视频广告（自动跳转到指定页面-全屏播放）
     *
     * @param activity
     */
    void preLoad1(Activity activity);
    /**
     * 预加载激励视频广告（自动跳转到指定页面-全屏播放）
     * 无回调方法
     *
     */
    void preLoad11(Activity activity);
    /**
     * 预加载插屏广告（充当关闭页-全屏播放）;  此广告无回调
     *
     * @param activity
     */
    void preLoad2(Activity activity);
    /**
     * 预加载锁屏广告
     * （pangle_锁屏-激励视频与插屏）
     * @param activity
     */
    void preLoad3(Activity activity);
    /**
     *  在展示锁屏激励视频后，预加载下一个激励视频
     *  (pangle_激励视频)
     * @param activity
     */
    void preLoad31(Activity activity);

    /**
     * 预加载插屏广告（需要回调）
     *  (pangle_插屏点击用,与预加载2无关)
     *
     * @param activity
     */
    void preLoad33(Activity activity);
    /**
     * 预加载全屏视频广告
     *
     * @param activity
     */
    void preLoad34(Activity activity);

    /**
     * The preload variants from here down carry no description. Their suffixes are plain
     * identifiers, not counts, and each is called on its own.
     */
    void preLoad4(Activity activity);

    void preLoad44(Activity activity);

    void preLoad444(Activity activity);

    void preLoad4444(Activity activity);

    void preLoad5(Activity activity);

    void preLoad6(Activity activity);

    /***************************************************
     * 广告展示调用处
     ***********************************************/


    /**
     * 点击按钮，展示激励视频（自动跳转到指定页面-全屏播放）
     *
     * @param activity
     * @param sceneID   用于区别是其中哪个按钮点击后的回调
     */
    void  showRewardWithSceneID(Activity activity,String sceneID,RewardVideoCustomListener customListener);
    /**
     *  展示全屏插屏（充当关闭页-全屏播放）
     * @param customListener 广告播放完毕后的回调监听器
     */
    void showInterFullScreenFull(InterstitialListener customListener);
    /**
     * 展示插屏视频
     *
     * @param customListener 广告播放完毕后的回调监听器,返回插值广告是否成功展示-boolean
     */
    void showInterFullScreenVideo(InterstitialListener customListener);
    /**
     *  展示全屏视频
     *
     * @param customListener 此监听器用于调用广告接口和播放广告完毕后的回调
     */
    void   showFullScreenVideo( InterstitialListener customListener);

    /**
     * pangle_
     * 锁屏状态时，展示插屏广告
     * @param activity
     * @param customListener 广告播放完毕后的回调监听器
     */
    void showLockScreenInterAd(Activity activity, InterstitialListener customListener );

    /**
     * pangle_
     * 锁屏状态时，展示全屏视频
     * @param activity
     * @param customListener 广告播放完毕后的回调监听器
     */
    void showLockScreenFullScreenVideo(Activity  activity, InterstitialListener customListener );


    /**
     * 展示锁屏原生信息流广告
     * @param activity
     * @param container     用来接收广告控件的上级容器
     * @param adNativeListener  广告播放完毕后的回调监听器
     */
    void showLockScreenFeedAdNative(Activity activity, RelativeLayout container, NativeDemoListener adNativeListener);
    /**
     * 展示锁屏模板信息流广告
     * @param activity
     * @param container 用来接收广告控件的上级容器
     * @param adNativeListener 广告播放完毕后的回调监听器
     */
    void showLockScreenFeedAdExpress(Activity activity, RelativeLayout container, NativeDemoListener adNativeListener);



    /**
     * 展示闪屏广告
     * 开屏广告统一的入口
     *
     * @param activity 开屏页面
     * @param id 广告位
     * @param splashAdCustomListener 闪屏广告回调监听器
     */
    void showSplash(Context activity, String id, SplashAdCustomListener splashAdCustomListener);

    /**
     * 展示预加载的banner广告
     */
    public void showBannerWithPreLoad(FrameLayout container);

    /**
     * 加载 banner广告数据并展示
     */
    public void showBannerWithCreateNew(Activity activity, FrameLayout container);

    /**
     * 模板信息流广告（activity,view容器，监听器）
     */
    public void showFeedAdExpress(Activity activity, RelativeLayout container,NativeDemoListener adNativeListener);
    /**
     * Same arguments as showFeedAdExpress, but a separate entry point, so an implementation can
     * serve it independently.
     */
    public void showFeedAdExpressZ(Activity activity, RelativeLayout container,NativeDemoListener adNativeListener);

    /**
     * 全屏视频的相关方法--手动展示
     * @param customListener 广告播放完毕后的回调监听器,返回插值广告是否成功展示-boolean
     */
    void  showInterFullScreenManual(Activity activity, InterstitialListener customListener);
    /**
     * 全屏视频的相关方法--快跳的倒计时
     */
    void  setCountdownCallBackInterFullScreenFullAuto(ICountDownCallBack callBack);
    /**
     * 全屏视频的相关方法--快跳的暂停倒计时
     */
    void  stopTimerInterFullScreenFullAuto();
    /**
     * 全屏视频的相关方法--快跳的恢复倒计时
     */
    void  resumeTimerInterFullScreenFullAuto();
    /**
     * 全屏视频的相关方法--快跳
     */
    void  resetInterFullScreenFullAuto();
    /**
     * 半屏视频的相关方法--快跳
     */
    void  resetInterFullScreenHalfAuto();



    /**********************************************************************************************/
    //广告的零散小方法
    /**********************************************************************************************/

    /**
     * pangle_
     * 重新加载各类广告全部
     */
    void reloadAll();

}
