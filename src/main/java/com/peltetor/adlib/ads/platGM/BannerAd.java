/*
 * Loads a single GM banner for one unit ID and places its view into a FrameLayout. Construction
 * starts loading at once. If the SDK config is not ready yet, a config callback is registered and
 * the load runs when the config arrives. loadBannerAd derives the slot size from the screen width
 * and sends the request. On success the view goes into the current container; if the ad is not
 * ready, a reload is requested. reload allows at most one reload every 10 seconds. showBanner can
 * move the banner to a new container, and destroy unregisters the callback, releases the ad and
 * empties the container.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.LogUtil;
import com.peltetor.adlib.ads.Utils;
import com.peltetor.adlib.ads.platGM.util.GmUtils;
import com.peltetor.adlib.ads.platGM.util.UIUtils;

import java.util.List;

public class BannerAd {

    private String TAG = BannerAd.class.getSimpleName();


    /**
     * Replaced on every load; the previous instance is destroyed first.
     */
    private GMBannerAd mTTBannerViewAd = null;

    private Activity mActivity = null;
    private String mAdUnitId;
    private FrameLayout mBannerContainer ;
    /**
     * Starts at 0, so the first reload after construction always passes the 10-second check.
     */
    private long mLastTimeLoad;
    /**
     * While true, further calls to loadBannerAd return immediately. Only the two load callbacks
     * set it back to false.
     */
    private boolean isLoading = false;

    /**
     * Loading begins in the constructor. The view is added to container when loading finishes, or
     * later through showBanner.
     */
    public BannerAd(Activity activity, String adUnitId, FrameLayout container) {
        mActivity = activity;
        mAdUnitId = adUnitId;
        mBannerContainer = container;
        loadAdWithCallback();
    }

    /**
     * Held as a field so destroy can unregister this same instance.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };

    /**
     * 加载 banner广告
     */
    private void loadAdWithCallback() {
        // Loads right away if the SDK already has its config; otherwise the load waits for
        // mSettingConfigCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            LogUtil.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config加载后的监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 根据 activity，adUnitId 加载 banner 广告
     *
     */
    private void loadBannerAd() {
        //加载
        if (isLoading) {
            return;
        }
        // Set before the request is made so a second call during a pending load cannot start a
        // parallel request.
        isLoading = true;

        if (mActivity == null || TextUtils.isEmpty(mAdUnitId)) {
            return;
        }
        // Releases the old ad before a new instance overwrites the reference.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        //创建banner广告的实例
        mTTBannerViewAd = new GMBannerAd(mActivity, mAdUnitId);

        //设置广告的事件监听
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);

        //创建广告请求参数AdSlot,具体参数含义参考文档
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int widthDp = Utils.px2dip(mActivity, width);
        // The height is the width divided by 6.4. For example, a 360 dp screen gives 360 / 6.4 =
        // 56.25, which the cast truncates to 56 dp.
        int heightDp = (int) (widthDp / 6.4f);

        LogUtil.d(TAG, "widthDp：" + widthDp + " heightDp：" + heightDp);

        GMAdSlotBanner.Builder adSlotBuilder = new GMAdSlotBanner.Builder();
        adSlotBuilder.setBannerSize(6)//选择banner广告尺寸
                .setImageAdSize(widthDp, heightDp)
                .setAllowShowCloseBtn(true);//是否允许外部关闭按钮

        adSlotBuilder.setBidNotify(true);

        // The download type depends on the attribution match: 0 when it matches, 1 otherwise.
        if (TraceMgr.getInstance().isMatchAttribution()) {
            adSlotBuilder.setDownloadType(0);
        } else {
            adSlotBuilder.setDownloadType(1);
        }

        GMAdSlotBanner adSlot = adSlotBuilder.build();

        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Clearing the flag lets a later reload start a new request.
                isLoading = false;
                GmUtils.LogFailInfo(TAG, "banner onAdFailedToLoad", adError);
                if (mTTBannerViewAd != null) {
                    LogUtil.e(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdLoaded() {
                isLoading = false;
                // Everything up to the isReady check only logs bidding and cache data; it has no
                // effect on what is shown.
                List<GMAdEcpmInfo> list = mTTBannerViewAd.getMultiBiddingEcpm();
                if (list != null) {
                    for (GMAdEcpmInfo info : list) {
                        LogUtil.e(TAG, "***多阶+client相关信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                                + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                                +"  ErrorMsg:"+info.getErrorMsg());
                    }
                }
                GMAdEcpmInfo ecpm = mTTBannerViewAd.getBestEcpm();
                if (ecpm != null) {
                    LogUtil.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId()
                            + "  ReqBiddingType:" + ecpm.getReqBiddingType() + "  PreEcpm:" + ecpm.getPreEcpm() + "  LevelTag:" + ecpm.getLevelTag()
                            +"  ErrorMsg:"+ecpm.getErrorMsg());
                }
                List<GMAdEcpmInfo> cacheList = mTTBannerViewAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo gmAdEcpmInfo : cacheList) {
                        LogUtil.e(TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + gmAdEcpmInfo.getAdNetworkRitId()
                                + "  ReqBiddingType:" + gmAdEcpmInfo.getReqBiddingType() + "  PreEcpm:" + gmAdEcpmInfo.getPreEcpm() + "  LevelTag:" + gmAdEcpmInfo.getLevelTag()
                                +"  ErrorMsg:"+gmAdEcpmInfo.getErrorMsg());
                    }
                }
                //如果isReady=false，重新拉取广告
                if (mTTBannerViewAd != null) {
                    // A loaded but not-ready ad triggers a reload, which is still subject to the
                    // 10-second limit.
                    if (!mTTBannerViewAd.isReady()) {
                        LogUtil.d(TAG, "000 isReady is false");
                        reload();
                    } else {
                        View bannerView = mTTBannerViewAd.getBannerView();
                        if (bannerView != null && mBannerContainer != null) {
                            //banner容器内添加广告view前先清空，避免出现重复添加的问题
                            UIUtils.removeFromParent(bannerView);
                            mBannerContainer.removeAllViews();

                            mBannerContainer.addView(bannerView);
                        }
                    }

                    LogUtil.e(TAG, "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId："
                            + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }

                LogUtil.i(TAG, "banner load success ");
                if (mTTBannerViewAd != null) {
                    LogUtil.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }
        });

    }

    /**
     * banner广告的展示、点击、关闭等回调
     */
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {
        @Override
        public void onAdOpened() {
            LogUtil.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            LogUtil.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            LogUtil.d(TAG, "onAdClosed");

            // Closing only empties the container; no new ad is requested here. The null check
            // matters because destroy sets the container to null.
            if (mBannerContainer != null) {
                mBannerContainer.removeAllViews();

            }
        }

        @Override
        public void onAdClicked() {
            LogUtil.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow() {
            LogUtil.d(TAG, "onAdShow");
            //上报展示数据
            if (!TextUtils.isEmpty(mAdUnitId) && mTTBannerViewAd != null) {
                GMAdEcpmInfo ecpm = mTTBannerViewAd.getShowEcpm();
                if (ecpm != null) {
                    int sdkId = ecpm.getAdNetworkPlatformId();
                    String thirdId = ecpm.getAdNetworkRitId();
                    String ecpmPrice = TraceMgr.getInstance().changeGmEcpmUnit(ecpm.getPreEcpm());
                    TraceMgr.getInstance().uploadMonitorServer(sdkId, mAdUnitId, thirdId,
                            6, null, 4,ecpmPrice);
                }

            }

        }

        @Override
        public void onAdShowFail(AdError adError) {
            GmUtils.LogFailInfo(TAG, "banner onAdShowFail", adError);
            // A show failure falls back to the throttled reload.
            reload();
        }
    };

    /**
     * 重新加载广告,两次加载至少间隔10秒
     */
    private void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - mLastTimeLoad;
        // Example: a last reload at 5000 ms and now 12000 ms gives 7000, so the reload is skipped.
        // At 15001 ms the gap is 10001, so the reload goes ahead.
        final boolean needReload = duration > 10 * 1000;
        if (needReload) {
            LogUtil.d(TAG, "reload");
            // The timestamp changes only when a reload actually runs, so skipped calls do not push
            // the window forward.
            mLastTimeLoad = currentTimeMillis;

            //设置config加载后的监听,重新加载广告
            loadAdWithCallback();
        }
    }

    /**
     * 展示 banner 广告
     */
    public void showBanner(FrameLayout container) {
        // The container is replaced even when no ad exists yet, so a load that finishes later
        // places its view here.
        mBannerContainer = container;
        if (mTTBannerViewAd != null) {
            if (!mTTBannerViewAd.isReady()) {
                LogUtil.d(TAG, "111 isReady is false");
                reload();
            } else {
                View bannerView = mTTBannerViewAd.getBannerView();
                if (bannerView != null && mBannerContainer != null) {
                    //banner容器内添加广告view前先清空，避免出现重复添加的问题
                    UIUtils.removeFromParent(bannerView);
                    mBannerContainer.removeAllViews();

                    mBannerContainer.addView(bannerView);
                }
            }
        }
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        // Prevents a pending config callback from starting a load after destroy.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
            // With the container set to null, a load that completes after destroy adds no view.
            mBannerContainer = null;
        }
    }

}
