/*
 * Adapts one ad platform to the IAdPlatform contract, keeping every ad object in static fields of
 * GlobalAD that the preLoad methods create lazily and the show methods reuse. A show method either
 * displays an ad that already has data, or starts a load and attaches a listener that displays or
 * gives up once loading settles. The manual interstitial and lock-screen full-screen video
 * requests also run a countdown of about ten seconds. If nothing is showing by then, the countdown
 * closes the caller's listener. The activity lifecycle callbacks rebind ads to the current
 * activity, attach the lock-screen and feed listeners on resume, and detach them on stop, matching
 * activities by simple class name.
 */
package com.peltetor.adlib.ads.platGM;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cml.cmlib.util.LogUtil;
import com.cml.cmlib.util.Utils;
import com.facebook.stetho.Stetho;
import com.peltetor.adlib.GlobalAD;
import com.peltetor.adlib.R;
import com.peltetor.adlib.ads.AdMrg;
import com.peltetor.adlib.ads.ICountDownCallBack;
import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.SplashAdCustomListener;
import com.peltetor.adlib.ads.customInterface.IAdPlatform;
import com.peltetor.adlib.ads.obj.CustomAdInfo;
import com.peltetor.adlib.ads.platGM.config.GMAdManagerHolder;

public class AdPlatGm implements IAdPlatform {

	/**
	 * Set by init. onActivityCreated and onActivityStopped compare its simple name, ignoring case,
	 * with each activity's to decide whether to rebind the auto ads; while it is null that
	 * rebinding never happens.
	 */
	private Class mMainActClz;

	/**
	 * Activities on whose resume, pause and stop the lock-screen express ad is wired and unwired.
	 * A null or empty array matches no activity.
	 */
	private Class[] mLockScreenFeedAdExpressShowActs;

	/**
	 * Set when a lock-screen express show was requested before the ad object existed or had loaded
	 * data. The resume listener's onLoaded then shows the ad into mLockScreenNativeContainerExpress
	 * once, and clears the flag.
	 */
	private boolean isRestartProcessExpress = false;
	/**
	 * Cleared by each showLockScreenFeedAdExpress and set by the first stop after it, so
	 * AdMrg.preLoad4 runs from a stop only once per show request.
	 */
	private boolean isLsFeedAdLoadedExpress = false;
	/**
	 * Kept so the deferred show in the express resume listener can draw into the container of the
	 * latest request.
	 */
	private RelativeLayout mLockScreenNativeContainerExpress;

	/**
	 * Pending-show flag for the native lock-screen ad, consumed by the onLoaded of
	 * lockScreenFeedAdNativeResume.
	 */
	private boolean isRestartProcessNative = false;
	/**
	 * Same once-per-request guard as isLsFeedAdLoadedExpress, limiting AdMrg.preLoad44 on stop.
	 */
	private boolean isLsFeedAdLoadedNative = false;

	/**
	 * Activities that drive both the native lock-screen ad and feedAdExpressZ on resume, pause and
	 * stop.
	 */
	private Class[] mLockScreenFeedAdNativeShowActs;
	/**
	 * getFeedAdNativeContainer repositions this container before each show, from the show method,
	 * the deferred onLoaded and each onTimeEnd.
	 */
	private RelativeLayout mLockScreenNativeContainerNative;


	/**
	 * Pending-show flag for feedAdExpressZ, consumed by the onLoaded of zFeedAdExpressResume.
	 */
	private boolean isRestartProcessFeedAdExpressZ = false;
	/**
	 * Once-per-request guard that limits preLoad4444 on stop.
	 */
	private boolean isLoadedFeedAdExpressZ = false;


	private RelativeLayout mContainerFeedAdExpressZ;

	/**
	 * Caller's listener for showLockScreenFullScreenVideo. Every path that reports onClose nulls
	 * it first, so a later close path finds null and stays silent until the next request sets it.
	 */
	private InterstitialListener mLockScreenFullScreenVideoListener;
	/**
	 * Caller's listener for showLockScreenInterAd, cleared the same way after its one onClose.
	 */
	private InterstitialListener mLockScreenInterAdListener;
	/**
	 * Replaced on each showBannerWithCreateNew; showBannerWithPreLoad uses GlobalAD.bannerAd
	 * instead.
	 */
	private BannerAd mBannerAd = null;
	/**
	 * Created on the first countdown with the no-argument constructor, so it binds to the looper
	 * of the thread that started that countdown.
	 */
	private Handler mHandler;

	/**
	 * runTime, runStop and runnable are shared by startTimer, startInterFullScreenFullManualTimer
	 * and startFvAdTimer. Only one countdown is tracked at a time: each start cancels the one
	 * before, and any stop method cancels whichever one is current.
	 */
	private int runTime = 0;
	/**
	 * Ticks before timeout. The first tick runs at once and moves runTime from 0 to 1, then one
	 * tick follows each 1000 ms. At about 10 s runTime reaches 10 and the timeout branch fires.
	 */
	private int maxRunTime = 10;
	/**
	 * Checked first in every tick, so a tick that is already running after a stop returns without
	 * posting itself again.
	 */
	private boolean runStop = false;
	private Runnable runnable;
	/**
	 * isAdShowed is set by onShow, or by onLoaded just before showAd, so a second onLoaded does
	 * not show again. isAdShowing is set only by onShow and tells the timeout not to close a
	 * visible ad.
	 */
	private boolean isAdShowed = false;
	private boolean isAdShowing = false;


	private InterstitialListener mInterFullScreenManualListener;
	/**
	 * Same meaning as isAdShowed, for the manual full-screen interstitial.
	 */
	private boolean isInterFullScreenManualAdShowed = false;
	/**
	 * Same meaning as isAdShowing; the manual countdown reads it at timeout.
	 */
	private boolean isInterFullScreenManualAdShowing = false;


	/**
	 * isAdShowed counterpart for the lock-screen full-screen video.
	 */
	private boolean isFvAdShowed = false;
	/**
	 * isAdShowing counterpart checked by startFvAdTimer at timeout.
	 */
	private boolean isFvAdShowing = false;


	/**
	 * Counts reloadAll calls; only every 25th call reloads.
	 */
	private int timeNumReload = 0;

	@Override
	public void init(Application app, Class mainActivityClass) {
		mMainActClz = mainActivityClass;

		Stetho.initializeWithDefaults(app);
		GMAdManagerHolder.init(app);
		LogUtil.d("App", "App-->onCreate-0<TTAdManagerHolder.init");


	}

	/**
	 * 开屏广告
	 */
	@Override
	public void showSplash(final Context ctx, final String splashSceneID, final SplashAdCustomListener splashAdCustomListener) {
		SplashAdMgr.getInstance().showSplash(ctx, splashSceneID, splashAdCustomListener);
	}

	@Override
	public void setSplashAdCustomListener(SplashAdCustomListener splashAdCustomListener) {
		SplashAdMgr.getInstance().setListener(splashAdCustomListener);
	}

	/**
	 * banner
	 */
	@Override
	public void showBannerWithPreLoad(FrameLayout container) {
		if (GlobalAD.bannerAd != null) {
			GlobalAD.bannerAd.showBanner(container);
		}
	}

	@Override
	public void showBannerWithCreateNew(Activity curActivity, FrameLayout container) {

		mBannerAd = new BannerAd(curActivity, AdConstantGm.mPlacementId_banner_all, container);

	}

	@Override
	public void showFullScreenVideo(final InterstitialListener fullScreenVideoListener) {
		if (GlobalAD.fullScreenAdVideoAuto != null) {
			GlobalAD.fullScreenAdVideoAuto.isTimerWorking = false;
			GlobalAD.fullScreenAdVideoAuto.showAd();
			GlobalAD.fullScreenAdVideoAuto.mFullScreenVideoListener = new InterstitialListener() {
				@Override
				public void onShow(CustomAdInfo customAdInfo) {
					if (fullScreenVideoListener != null) {
						fullScreenVideoListener.onShow(customAdInfo);
					}
				}

				@Override
				public void onLoadFail() {
					// Restores the auto schedule and detaches the wrapper before forwarding, so
					// the auto ad is back on its timer whatever the caller does in onLoadFail.
					if (GlobalAD.fullScreenAdVideoAuto != null) {
						GlobalAD.fullScreenAdVideoAuto.isTimerWorking = true;
						GlobalAD.fullScreenAdVideoAuto.mFullScreenVideoListener = null;
					}
					if (fullScreenVideoListener != null) {
						fullScreenVideoListener.onLoadFail();
					}

				}

				@Override
				public void onLoaded() {
					if (fullScreenVideoListener != null) {
						fullScreenVideoListener.onLoaded();
					}
				}

				@Override
				public void onClose() {
					if (GlobalAD.fullScreenAdVideoAuto != null) {
						GlobalAD.fullScreenAdVideoAuto.isTimerWorking = true;
						GlobalAD.fullScreenAdVideoAuto.mFullScreenVideoListener = null;
					}
					if (fullScreenVideoListener != null) {
						fullScreenVideoListener.onClose();
					}
				}

			};
		}
	}

	@Override
	public void showInterFullScreenFull(final InterstitialListener interstitialListener) {
		if (GlobalAD.interFullScreenFullAuto != null) {
			GlobalAD.interFullScreenFullAuto.isTimerWorking = false;
			GlobalAD.interFullScreenFullAuto.showAd();
			GlobalAD.interFullScreenFullAuto.mInterFullScreenListener = new InterstitialListener() {
				@Override
				public void onShow(CustomAdInfo customAdInfo) {
					if (interstitialListener != null) {
						interstitialListener.onShow(customAdInfo);
					}
				}

				@Override
				public void onLoadFail() {
					if (GlobalAD.interFullScreenFullAuto != null) {
						GlobalAD.interFullScreenFullAuto.isTimerWorking = true;
						GlobalAD.interFullScreenFullAuto.mInterFullScreenListener = null;
					}
					if (interstitialListener != null) {
						interstitialListener.onLoadFail();
					}

				}

				@Override
				public void onLoaded() {
					if (interstitialListener != null) {
						interstitialListener.onLoaded();
					}
				}

				@Override
				public void onClose() {
					if (GlobalAD.interFullScreenFullAuto != null) {
						GlobalAD.interFullScreenFullAuto.isTimerWorking = true;
						GlobalAD.interFullScreenFullAuto.mInterFullScreenListener = null;
					}
					if (interstitialListener != null) {
						interstitialListener.onClose();
					}
				}

			};
		}
	}

	@Override
	public void showInterFullScreenManual(Activity activity, final InterstitialListener interstitialListener) {
		isInterFullScreenManualAdShowed = false;
		isInterFullScreenManualAdShowing = false;
		mInterFullScreenManualListener = interstitialListener;
		if (GlobalAD.interFullScreenFullManual == null) {
			// preLoad34 has no placement-ID check, so the ad is non-null after this call and the
			// lines below can use it.
			preLoad34(activity);
		}
		GlobalAD.interFullScreenFullManual.myActivity = activity;
		if (GlobalAD.interFullScreenFullManual.isReady()) {
			GlobalAD.interFullScreenFullManual.showAd();
		} else {
			GlobalAD.interFullScreenFullManual.loadAd();
			startInterFullScreenFullManualTimer();
		}

		GlobalAD.interFullScreenFullManual.mInterFullScreenListener = new InterstitialListener() {
			@Override
			public void onShow(CustomAdInfo customAdInfo) {
				// Once the ad is on screen the countdown must not close the caller's listener, so
				// it is cancelled here.
				stopInterFullScreenFullManualTimer();
				isInterFullScreenManualAdShowed = true;
				isInterFullScreenManualAdShowing = true;
				if (mInterFullScreenManualListener != null) {
					mInterFullScreenManualListener.onShow(customAdInfo);
				}
			}

			@Override
			public void onLoadFail() {
				stopInterFullScreenFullManualTimer();
				if (mInterFullScreenManualListener != null) {
					// Load failure reaches the caller as onClose, not onLoadFail. The listener is
					// nulled so no later path reports a second close.
					mInterFullScreenManualListener.onClose();
					mInterFullScreenManualListener = null;
				}
				if (GlobalAD.interFullScreenFullManual != null) {
					GlobalAD.interFullScreenFullManual.mInterFullScreenListener = null;
				}
			}

			@Override
			public void onLoaded() {
				// Guards against showing over a finishing activity and against a second onLoaded.
				// The flag is set before showAd so a re-entrant onLoaded is also refused.
				if (activity != null && !activity.isFinishing() && GlobalAD.interFullScreenFullManual != null && !isInterFullScreenManualAdShowed) {
					isInterFullScreenManualAdShowed = true;
					GlobalAD.interFullScreenFullManual.showAd();
				}
			}

			@Override
			public void onClose() {
				if (mInterFullScreenManualListener != null) {
					mInterFullScreenManualListener.onClose();
					mInterFullScreenManualListener = null;
				}
				if (GlobalAD.interFullScreenFullManual != null) {
					GlobalAD.interFullScreenFullManual.mInterFullScreenListener = null;
				}
			}

		};
	}





	/**
	 * Starts the shared countdown for the manual full-screen interstitial. It reuses runTime,
	 * runStop and runnable, so any countdown started by startTimer or startFvAdTimer is replaced.
	 */
	private void startInterFullScreenFullManualTimer() {
		// Removes any tick chain that is still pending before a new one is built, so only one
		// chain posts to mHandler at a time.
		stopInterFullScreenFullManualTimer();
		if (mHandler == null) {
			mHandler = new Handler();
		}
		runTime = 0;
		runStop = false;
		runnable = new Runnable() {
			@Override
			public void run() {
				if (runStop) {
					return;
				}
				if (runTime >= maxRunTime) {
					stopInterFullScreenFullManualTimer();
					// A visible ad keeps its listener, so its own onClose reports to the caller
					// later; only a request that never showed is closed here.
					if (!isInterFullScreenManualAdShowing) {
						if (mInterFullScreenManualListener != null) {
							mInterFullScreenManualListener.onClose();
							mInterFullScreenManualListener = null;
						}
						if (GlobalAD.interFullScreenFullManual != null) {
							GlobalAD.interFullScreenFullManual.mInterFullScreenListener = null;
						}
					}
					return;
				}
				runTime = runTime + 1;
				mHandler.postDelayed(this, 1000);
			}
		};
		mHandler.post(runnable);
	}

	/**
	 * Sets runStop and removes the pending tick. Because runnable is shared, this also cancels a
	 * countdown started by startTimer or startFvAdTimer.
	 */
	private void stopInterFullScreenFullManualTimer() {
		runStop = true;
		runTime = 0;
		if (runnable != null && mHandler != null) {
			mHandler.removeCallbacks(runnable);
			runnable = null;
		}
	}


	@Override
	public void setCountdownCallBackInterFullScreenFullAuto(ICountDownCallBack iCountDownCallBack) {
		if (null != GlobalAD.interFullScreenFullAuto) {
			GlobalAD.interFullScreenFullAuto.setiCountDownCallBack(iCountDownCallBack);
		}
	}

	@Override
	public void resetInterFullScreenFullAuto() {
		if (null != GlobalAD.interFullScreenFullAuto) {
			GlobalAD.interFullScreenFullAuto.reset();
		}
	}

	@Override
	public void stopTimerInterFullScreenFullAuto() {
		if (null != GlobalAD.interFullScreenFullAuto) {
			GlobalAD.interFullScreenFullAuto.stopTimer();
		}
	}

	@Override
	public void resumeTimerInterFullScreenFullAuto() {
		if (null != GlobalAD.interFullScreenFullAuto) {
			GlobalAD.interFullScreenFullAuto.resumeTimer();
		}
	}

	@Override
	public void resetInterFullScreenHalfAuto() {
		if (null != GlobalAD.interFullScreenHalfAuto) {
			GlobalAD.interFullScreenHalfAuto.reset();
		}
	}


	@Override
	public void showRewardWithSceneID(final Activity curActivity, String rewardSceneId, final RewardVideoCustomListener rewardVideoCustomListener) {
		if (GlobalAD.rewardVideoAd != null) {
			GlobalAD.rewardVideoAd.myActivity = curActivity;
			if (!GlobalAD.rewardVideoAd.isAdReady()) {
				// The toast goes through runOnUiThread, so it appears whichever thread calls this
				// method.
				curActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(curActivity, "暂无广告位,请稍后再试。", Toast.LENGTH_SHORT).show();
					}
				});
				GlobalAD.rewardVideoAd.loadAd();
			} else {
				GlobalAD.rewardVideoAd.mRewardListener = new RewardVideoCustomListener() {
					@Override
					public void onReward(CustomAdInfo customAdInfo, String extraData) {
						if (rewardVideoCustomListener != null) {
							rewardVideoCustomListener.onReward(customAdInfo, extraData);
						}
					}

					@Override
					public void onPlayEnd() {
						if (rewardVideoCustomListener != null) {
							rewardVideoCustomListener.onPlayEnd();
						}
					}

					@Override
					public void onLoaded() {
						if (rewardVideoCustomListener != null) {
							rewardVideoCustomListener.onLoaded();
						}
					}
				};
				GlobalAD.rewardVideoAd.showAdWithSceneID(rewardSceneId);

			}
		}
	}

	/**
	 * 锁屏
	 */
	@Override
	public void showLockScreenFeedAdExpress(Activity curActivity, RelativeLayout container, final NativeDemoListener callBack) {
		mLockScreenNativeContainerExpress = container;
		// Re-arms the stop guard, so the next stop of a listed activity starts one fresh load.
		isLsFeedAdLoadedExpress = false;
		if (GlobalAD.lockScreenFeedAdExpress == null) {
			isRestartProcessExpress = true;
			AdMrg.preLoad4(curActivity);
			return;
		}
		// With no loaded data, this starts a load, and the express resume listener shows it.
		if (GlobalAD.lockScreenFeedAdExpress.getmDataList().size() <= 0) {
			isRestartProcessExpress = true;
			GlobalAD.lockScreenFeedAdExpress.loadNativeAd();
		} else {
			GlobalAD.lockScreenFeedAdExpress.showNativeAd(container);
		}
	}

	/**
	 * 主页信息流
	 */
	@Override
	public void showFeedAdExpress(Activity curActivity, RelativeLayout container, NativeDemoListener callBack) {
		//第一次加载
		if (GlobalAD.feedAdExpress == null) {
			preLoad444(curActivity);
			setFeedAdExpressListener(curActivity, container);
			return;
		}
		if (GlobalAD.feedAdExpress.getmDataList().size() <= 0) {
			GlobalAD.feedAdExpress.loadNativeAd();
			setFeedAdExpressListener(curActivity, container);
		} else {
			GlobalAD.feedAdExpress.showNativeAd(container);
		}
	}

	//选择的时候重新获取重新设置回调
	private void setFeedAdExpressListener(final Activity curActivity, final RelativeLayout container) {
		// The listener acts once: onLoaded and onLoadFail both detach it, so only the first result
		// of the load is handled. The show is skipped when the activity is finishing, and
		// onTimeEnd does nothing.
		if (GlobalAD.feedAdExpress != null) {
			GlobalAD.feedAdExpress.nativeDemoListener = new NativeDemoListener() {
				@Override
				public void onLoaded() {
					if (GlobalAD.feedAdExpress != null) {
						GlobalAD.feedAdExpress.nativeDemoListener = null;
						if (!curActivity.isFinishing()) {
							GlobalAD.feedAdExpress.showNativeAd(container);
						}
					}
				}

				@Override
				public void onLoadFail() {
					if (GlobalAD.feedAdExpress != null) {
						GlobalAD.feedAdExpress.nativeDemoListener = null;
					}
				}

				@Override
				public void onTimeEnd() {

				}
			};
		}
	}

	@Override
	public void showLockScreenFeedAdNative(Activity curActivity, RelativeLayout container, NativeDemoListener callBack) {
		mLockScreenNativeContainerNative = container;
		isLsFeedAdLoadedNative = false;
		if (GlobalAD.lockScreenFeedAdNative == null) {
			isRestartProcessNative = true;
			AdMrg.preLoad44(curActivity);
			return;
		}
		// Reassigns the parameter to the stored container, which is the same object, after
		// getFeedAdNativeContainer has positioned it.
		container = getFeedAdNativeContainer(curActivity, mLockScreenNativeContainerNative);
		GlobalAD.lockScreenFeedAdNative.showNativeAd(container);
	}

	/**
	 * Positions the container for the current native lock-screen ad. Both callers check that
	 * GlobalAD.lockScreenFeedAdNative is non-null before this reads isCurAdTypeExpress.
	 */
	protected RelativeLayout getFeedAdNativeContainer(Activity curActivity, RelativeLayout container) {
		int wScreenWidth = Utils.getScreenWidth(curActivity);//总宽度
		int wWidth = com.peltetor.adlib.ads.Utils.dip2px(curActivity, AdConstantGm.lsFeedAdNativeWidth);
		int wHeight = com.peltetor.adlib.ads.Utils.dip2px(curActivity, AdConstantGm.lsFeedAdNativeHeight);
		int marginRightCorrection = com.peltetor.adlib.ads.Utils.dip2px(curActivity, 10);
		if (GlobalAD.lockScreenFeedAdNative.isCurAdTypeExpress()) {
			// Express ads are only shifted, with no scaling. For example, with a 1080 px screen,
			// wWidth 600 px and a 30 px correction, x = 1080 - 600 - 30 = 450, flush right less
			// the correction.
			float finalMarginStart = wScreenWidth - wWidth - marginRightCorrection;
			container.setX(finalMarginStart);
		} else {
			//用宽度比 设置去填充的宽度
			container.setBackgroundColor(curActivity.getResources().getColor(R.color.white));
			//把图片做小缩放到指定的容器中
			float ratio = wWidth / (float) wScreenWidth;
			container.setScaleX(ratio);
			container.setScaleY((AdConstantGm.lsFeedAdNativeHeight / (float) AdConstantGm.lsFeedAdNativeWidth) * ratio);
			int wExpressHeight = com.peltetor.adlib.ads.Utils.dip2px(curActivity, 309);// 原始高度
			//x 缩放的x动画
			float finalMarginStart = (int) ((wScreenWidth - wWidth) / 2f);
			container.setX(finalMarginStart - marginRightCorrection);
			// Moves the view up by half the difference between a 309 dp reference height and the
			// target height, truncated to whole pixels.
			float finalMarginBottom = (int) ((wExpressHeight - wHeight) / 2f);
			container.setY(-finalMarginBottom);
		}
		return container;
	}

	@Override
	public void showFeedAdExpressZ(Activity curActivity, RelativeLayout container, NativeDemoListener callBack) {
		mContainerFeedAdExpressZ = container;
		isLoadedFeedAdExpressZ = false;
		// If the instance does not exist yet or has no data, only creation and loading happen here.
		// Display follows in zFeedAdExpressResume's onLoaded through isRestartProcessFeedAdExpressZ.
		if (GlobalAD.feedAdExpressZ == null) {
			isRestartProcessFeedAdExpressZ = true;
			preLoad4444(curActivity);
		} else {
			if (GlobalAD.feedAdExpressZ.getmDataList().size() <= 0) {
				isRestartProcessFeedAdExpressZ = true;
				GlobalAD.feedAdExpressZ.loadNativeAd();
			} else {
				GlobalAD.feedAdExpressZ.showNativeAd(container);
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity) {
		String actName = activity.getClass().getSimpleName();
		// getSimpleName returns an empty string for anonymous classes, so such activities are
		// ignored.
		if (TextUtils.isEmpty(actName)) {
			return;
		}

		if (mMainActClz != null && actName.equalsIgnoreCase(mMainActClz.getSimpleName())) {
			if (GlobalAD.rewardVideoAdAuto != null) {
				GlobalAD.rewardVideoAdAuto.myActivity = activity;
			}
			if (GlobalAD.interAdAuto != null) {
				GlobalAD.interAdAuto.myActivity = activity;
			}

			if (GlobalAD.fullScreenAdVideoAuto != null) {
				GlobalAD.fullScreenAdVideoAuto.myActivity = activity;
			}
			if (GlobalAD.fullScreenAdVideoAuto1 != null) {
				GlobalAD.fullScreenAdVideoAuto1.myActivity = activity;
			}
			if (GlobalAD.interFullScreenHalfAuto != null) {

				GlobalAD.interFullScreenHalfAuto.myActivity = activity;
			}
			if (GlobalAD.interFullScreenFullAuto != null) {

				GlobalAD.interFullScreenFullAuto.myActivity = activity;
			}
		}


	}

	@Override
	public void onActivityResumed(Activity activity) {
		String actName = activity.getClass().getSimpleName();
		if (TextUtils.isEmpty(actName)) {
			return;
		}
		if (isShowLockScreenFeedAdExpressAct(actName)) {
			lockScreenFeedAdExpressResume(activity);
		}
		// The native list drives two ads, the native lock-screen ad and feedAdExpressZ.
		if (isShowLockScreenFeedAdNativeAct(actName)) {
			lockScreenFeedAdNativeResume(activity);
			zFeedAdExpressResume(activity);
		}
	}

	/**
	 * A new listener replaces the previous one on each resume, and its callbacks capture this
	 * resumed activity for the isFinishing checks.
	 */
	private void lockScreenFeedAdExpressResume(final Activity act) {
		if (GlobalAD.lockScreenFeedAdExpress != null) {
			GlobalAD.lockScreenFeedAdExpress.nativeDemoListener = new NativeDemoListener() {
				@Override
				public void onLoaded() {
					// Loads that finish without a pending request only fill the ad's buffer.
					// Showing happens only for a request that arrived before the instance existed
					// or had data.
					if (isRestartProcessExpress) {
						if (!act.isFinishing()) {
							isRestartProcessExpress = false;
							// AdMrg.preLoad5 is requested before the deferred show. The flag is
							// cleared even when the container is null, so that show is then
							// dropped.
							AdMrg.preLoad5(act);
							if (GlobalAD.lockScreenFeedAdExpress != null && mLockScreenNativeContainerExpress != null) {
								GlobalAD.lockScreenFeedAdExpress.showNativeAd(mLockScreenNativeContainerExpress);
							}
						}
					}
				}

				@Override
				public void onLoadFail() {
					// Each failure starts another load for as long as this listener is attached;
					// the stop handler detaches it.
					if (GlobalAD.lockScreenFeedAdExpress != null) {
						GlobalAD.lockScreenFeedAdExpress.loadNativeAd();
					}
				}

				@Override
				public void onTimeEnd() {

				}
			};
			GlobalAD.lockScreenFeedAdExpress.onResume();
		}

	}

	/**
	 * Binds the native lock-screen ad to the resumed activity and installs a listener with three
	 * roles: a deferred show on load, a reload on failure, and a periodic show-then-reload on each
	 * timer expiry.
	 */
	private void lockScreenFeedAdNativeResume(final Activity activity) {

		if (GlobalAD.lockScreenFeedAdNative != null) {
			GlobalAD.lockScreenFeedAdNative.myActivity = activity;
			GlobalAD.lockScreenFeedAdNative.nativeDemoListener = new NativeDemoListener() {
				@Override
				public void onLoaded() {
					if (isRestartProcessNative) {
						if (!activity.isFinishing()) {
							if (GlobalAD.lockScreenFeedAdNative != null && mLockScreenNativeContainerNative != null) {
								// Unlike the express path, the pending flag is cleared only after
								// the container check passes.
								isRestartProcessNative = false;
								RelativeLayout container = getFeedAdNativeContainer(activity, mLockScreenNativeContainerNative);
								GlobalAD.lockScreenFeedAdNative.showNativeAd(container);
							}
						}
					}
				}

				@Override
				public void onLoadFail() {
					if (GlobalAD.lockScreenFeedAdNative != null) {
						GlobalAD.lockScreenFeedAdNative.loadNativeAd();
					}
				}

				@Override
				public void onTimeEnd() {
					// On each timer expiry the buffered ad is laid out and shown, then the next
					// load starts. preLoad44 set the spacing to 30.
					if (!activity.isFinishing() && GlobalAD.lockScreenFeedAdNative != null && mLockScreenNativeContainerNative != null) {
						RelativeLayout container = getFeedAdNativeContainer(activity, mLockScreenNativeContainerNative);
						GlobalAD.lockScreenFeedAdNative.showNativeAd(container);
						GlobalAD.lockScreenFeedAdNative.loadNativeAd();
					}
				}
			};
			// Turns the refresh timer back on after lockScreenFeedAdNativeStopped turned it off.
			GlobalAD.lockScreenFeedAdNative.isTimerWorking = true;
			GlobalAD.lockScreenFeedAdNative.onResume();
		}
	}

	/**
	 * Same resume wiring as the native lock-screen ad, applied to feedAdExpressZ, except that the
	 * container is used without repositioning.
	 */
	private void zFeedAdExpressResume(final Activity activity) {
		if (GlobalAD.feedAdExpressZ != null) {
			GlobalAD.feedAdExpressZ.myActivity = activity;
			GlobalAD.feedAdExpressZ.nativeDemoListener = new NativeDemoListener() {
				@Override
				public void onLoaded() {
					if (isRestartProcessFeedAdExpressZ) {
						if (!activity.isFinishing()) {
							isRestartProcessFeedAdExpressZ = false;
							if (GlobalAD.feedAdExpressZ != null && mContainerFeedAdExpressZ != null) {
								GlobalAD.feedAdExpressZ.showNativeAd(mContainerFeedAdExpressZ);
							}
						}
					}
				}

				@Override
				public void onLoadFail() {
					if (GlobalAD.feedAdExpressZ != null) {
						GlobalAD.feedAdExpressZ.loadNativeAd();
					}
				}

				@Override
				public void onTimeEnd() {
					if (!activity.isFinishing() && GlobalAD.feedAdExpressZ != null && mContainerFeedAdExpressZ != null) {
						GlobalAD.feedAdExpressZ.showNativeAd(mContainerFeedAdExpressZ);
						GlobalAD.feedAdExpressZ.loadNativeAd();
					}
				}
			};
			GlobalAD.feedAdExpressZ.isTimerWorking = true;
			GlobalAD.feedAdExpressZ.onResume();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		String actName = activity.getClass().getSimpleName();
		if (TextUtils.isEmpty(actName)) {
			return;
		}
		if (isShowLockScreenFeedAdExpressAct(actName)) {
			if (GlobalAD.lockScreenFeedAdExpress != null) {
				GlobalAD.lockScreenFeedAdExpress.onPause();
			}
		}
		if (isShowLockScreenFeedAdNativeAct(actName)) {
			if (GlobalAD.lockScreenFeedAdNative != null) {
				GlobalAD.lockScreenFeedAdNative.onPause();
			}
			if (GlobalAD.feedAdExpressZ != null) {
				GlobalAD.feedAdExpressZ.onPause();
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		String actName = activity.getClass().getSimpleName();
		if (TextUtils.isEmpty(actName)) {
			return;
		}
		if (mMainActClz != null && actName.equalsIgnoreCase(mMainActClz.getSimpleName())) {
			if (GlobalAD.rewardVideoAdAuto != null) {
				GlobalAD.rewardVideoAdAuto.myActivity = activity;
			}
			if (GlobalAD.interAdAuto != null) {
				GlobalAD.interAdAuto.myActivity = activity;
			}
			if (GlobalAD.fullScreenAdVideoAuto != null) {
				GlobalAD.fullScreenAdVideoAuto.myActivity = activity;
			}
			if (GlobalAD.fullScreenAdVideoAuto1 != null) {
				GlobalAD.fullScreenAdVideoAuto1.myActivity = activity;
			}
			if (GlobalAD.interFullScreenHalfAuto != null) {
				GlobalAD.interFullScreenHalfAuto.myActivity = activity;
			}
			if (GlobalAD.interFullScreenFullAuto != null) {
				GlobalAD.interFullScreenFullAuto.myActivity = activity;
			}
		}
		if (isShowLockScreenFeedAdExpressAct(actName)) {
			lockScreenFeedAdExpressStopped(activity);
		}
		if (isShowLockScreenFeedAdNativeAct(actName)) {
			lockScreenFeedAdNativeStopped(activity);
			zFeedAdExpressStopped(activity);
		}

	}

	/**
	 * The first stop after a show request starts the next load through AdMrg.preLoad4. The
	 * listener is then detached so later loads cannot draw into this activity's container and the
	 * reload-on-failure loop ends.
	 */
	private void lockScreenFeedAdExpressStopped(Activity activity) {
		if (GlobalAD.lockScreenFeedAdExpress != null) {
			if (!isLsFeedAdLoadedExpress) {
				isLsFeedAdLoadedExpress = true;
				AdMrg.preLoad4(activity);
			}
			GlobalAD.lockScreenFeedAdExpress.nativeDemoListener = null;
		}
	}

	private void lockScreenFeedAdNativeStopped(Activity activity) {
		if (GlobalAD.lockScreenFeedAdNative != null) {
			if (!isLsFeedAdLoadedNative) {
				isLsFeedAdLoadedNative = true;
				AdMrg.preLoad44(activity);
			}
			// Pauses periodic refresh until lockScreenFeedAdNativeResume sets the flag back to
			// true.
			GlobalAD.lockScreenFeedAdNative.isTimerWorking = false;
			GlobalAD.lockScreenFeedAdNative.nativeDemoListener = null;
		}
	}

	private void zFeedAdExpressStopped(Activity activity) {
		if (GlobalAD.feedAdExpressZ != null) {
			if (!isLoadedFeedAdExpressZ) {
				isLoadedFeedAdExpressZ = true;
				preLoad4444(activity);
			}
			// Stops feedAdExpressZ refreshing while no listed activity is in front.
			GlobalAD.feedAdExpressZ.isTimerWorking = false;
			GlobalAD.feedAdExpressZ.nativeDemoListener = null;
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		String actName = activity.getClass().getSimpleName();
		if (TextUtils.isEmpty(actName)) {
			return;
		}
	}

	@Override
	public void setLockScreenFeedAdExpressShowAct(Class[] clzArr) {
		// The array is stored as given, and it is looked up again on each lifecycle event.
		mLockScreenFeedAdExpressShowActs = clzArr;
	}

	@Override
	public void setLockScreenFeedAdNativeShowAct(Class[] clzArr) {
		mLockScreenFeedAdNativeShowActs = clzArr;
	}

	/**
	 * Whether the activity with this name shows the lock screen express feed ad
	 *
	 * @param actName From getSimpleName()
	 */
	private boolean isShowLockScreenFeedAdExpressAct(String actName) {
		// Linear scan that skips null entries and compares simple names ignoring case; a null or
		// empty list gives false.
		boolean isIn = false;
		if (mLockScreenFeedAdExpressShowActs != null && mLockScreenFeedAdExpressShowActs.length > 0) {
			for (int i = 0; i < mLockScreenFeedAdExpressShowActs.length; i++) {
				Class actClz = mLockScreenFeedAdExpressShowActs[i];
				if (actClz != null && actName.equalsIgnoreCase(actClz.getSimpleName())) {
					isIn = true;
					break;
				}
			}
		}
		return isIn;
	}

	private boolean isShowLockScreenFeedAdNativeAct(String actName) {
		// Same lookup as isShowLockScreenFeedAdExpressAct, over the native-ad activity list.
		boolean isIn = false;
		if (mLockScreenFeedAdNativeShowActs != null && mLockScreenFeedAdNativeShowActs.length > 0) {
			for (int i = 0; i < mLockScreenFeedAdNativeShowActs.length; i++) {
				Class actClz = mLockScreenFeedAdNativeShowActs[i];
				if (actClz != null && actName.equalsIgnoreCase(actClz.getSimpleName())) {
					isIn = true;
					break;
				}
			}
		}
		return isIn;
	}

	@Override
	public void showLockScreenInterAd(final Activity activity, final InterstitialListener callBack) {
		isAdShowed = false;
		isAdShowing = false;
		mLockScreenInterAdListener = callBack;
		if (GlobalAD.interFullScreenHalfManual == null) {
			preLoad31(activity);
		}
		GlobalAD.interFullScreenHalfManual.myActivity = activity;
		if (GlobalAD.interFullScreenHalfManual.isReady()) {
			GlobalAD.interFullScreenHalfManual.showAd();
		} else {
			GlobalAD.interFullScreenHalfManual.loadAd();
			startTimer();
		}

		GlobalAD.interFullScreenHalfManual.mInterFullScreenListener = new InterstitialListener() {
			@Override
			public void onShow(CustomAdInfo customAdInfo) {
				stopTimer();
				isAdShowed = true;
				isAdShowing = true;
				if (mLockScreenInterAdListener != null) {
					mLockScreenInterAdListener.onShow(customAdInfo);
				}
			}

			@Override
			public void onLoadFail() {
				stopTimer();
				if (mLockScreenInterAdListener != null) {
					// Load failure reaches the caller as onClose, then the listener is nulled so
					// the timeout stays silent.
					mLockScreenInterAdListener.onClose();
					mLockScreenInterAdListener = null;
				}
				if (GlobalAD.interFullScreenHalfManual != null) {
					GlobalAD.interFullScreenHalfManual.mInterFullScreenListener = null;
				}
			}

			@Override
			public void onLoaded() {
				// Refuses a second show, and refuses one over a finishing activity, by setting
				// isAdShowed before showAd.
				if (activity != null && !activity.isFinishing() && GlobalAD.interFullScreenHalfManual != null && !isAdShowed) {
					isAdShowed = true;
					GlobalAD.interFullScreenHalfManual.showAd();
				}
			}

			@Override
			public void onClose() {
				if (mLockScreenInterAdListener != null) {
					mLockScreenInterAdListener.onClose();
					mLockScreenInterAdListener = null;
				}
				if (GlobalAD.interFullScreenHalfManual != null) {
					GlobalAD.interFullScreenHalfManual.mInterFullScreenListener = null;
				}
			}

		};
	}


	/**
	 * Starts the shared countdown for the lock-screen interstitial. It replaces any countdown from
	 * the other two start methods because all three share runnable.
	 */
	private void startTimer() {
		stopTimer();
		if (mHandler == null) {
			mHandler = new Handler();
		}
		runTime = 0;
		runStop = false;
		runnable = new Runnable() {
			@Override
			public void run() {
				if (runStop) {
					return;
				}
				if (runTime >= maxRunTime) {
					stopTimer();
					// When the interstitial is visible, its own onClose reports later, so the
					// timeout closes only a request that never showed.
					if (!isAdShowing) {
						if (mLockScreenInterAdListener != null) {
							mLockScreenInterAdListener.onClose();
							mLockScreenInterAdListener = null;
						}
						if (GlobalAD.interFullScreenHalfManual != null) {
							GlobalAD.interFullScreenHalfManual.mInterFullScreenListener = null;
						}
					}
					return;
				}
				runTime = runTime + 1;
				mHandler.postDelayed(this, 1000);
			}
		};
		mHandler.post(runnable);
	}

	/**
	 * Cancels whichever of the three countdowns is current, since the runnable is shared.
	 */
	private void stopTimer() {
		runStop = true;
		runTime = 0;
		if (runnable != null && mHandler != null) {
			mHandler.removeCallbacks(runnable);
			runnable = null;
		}
	}

	@Override
	public void showLockScreenFullScreenVideo(final Activity activity, final InterstitialListener callBack) {
		isFvAdShowed = false;
		isFvAdShowing = false;
		mLockScreenFullScreenVideoListener = callBack;
		if (GlobalAD.fullScreenAdVideoUnLockScreen == null) {
			AdMrg.preLoad5(activity);
		}
		GlobalAD.fullScreenAdVideoUnLockScreen.myActivity = activity;
		GlobalAD.fullScreenAdVideoUnLockScreen.showAd();
		if (!GlobalAD.fullScreenAdVideoUnLockScreen.isReady()) {
			startFvAdTimer();
		}

		GlobalAD.fullScreenAdVideoUnLockScreen.mFullScreenVideoListener = new InterstitialListener() {
			@Override
			public void onShow(CustomAdInfo customAdInfo) {
				// A visible video must not be closed by the countdown, so it is cancelled and the
				// showing flag is set.
				stopFvAdTimer();
				isFvAdShowed = true;
				isFvAdShowing = true;
				if (mLockScreenFullScreenVideoListener != null) {
					mLockScreenFullScreenVideoListener.onShow(customAdInfo);
				}
			}

			@Override
			public void onLoadFail() {
				stopFvAdTimer();
				if (GlobalAD.fullScreenAdVideoUnLockScreen != null) {
					GlobalAD.fullScreenAdVideoUnLockScreen.mFullScreenVideoListener = null;
				}
				if (mLockScreenFullScreenVideoListener != null) {
					mLockScreenFullScreenVideoListener.onClose();
					mLockScreenFullScreenVideoListener = null;
				}
			}

			@Override
			public void onLoaded() {
				// Shows at most once per request and never over a finishing activity, because
				// isFvAdShowed is set before showAd.
				if (activity != null && !activity.isFinishing() && GlobalAD.fullScreenAdVideoUnLockScreen != null && !isFvAdShowed) {
					isFvAdShowed = true;
					GlobalAD.fullScreenAdVideoUnLockScreen.showAd();
				}
			}

			@Override
			public void onClose() {
				if (mLockScreenFullScreenVideoListener != null) {
					mLockScreenFullScreenVideoListener.onClose();
					mLockScreenFullScreenVideoListener = null;
				}
				if (GlobalAD.fullScreenAdVideoUnLockScreen != null) {
					GlobalAD.fullScreenAdVideoUnLockScreen.mFullScreenVideoListener = null;
				}
			}

		};
	}

	/**
	 * Starts the shared countdown for the lock-screen full-screen video, replacing any countdown
	 * the other start methods began.
	 */
	private void startFvAdTimer() {
		stopFvAdTimer();
		if (mHandler == null) {
			mHandler = new Handler();
		}
		runTime = 0;
		runStop = false;
		runnable = new Runnable() {
			@Override
			public void run() {
				if (runStop) {
					return;
				}
				if (runTime >= maxRunTime) {
					stopFvAdTimer();
					// Closes only a video that never reached onShow; a playing one reports its own
					// close.
					if (!isFvAdShowing) {
						if (mLockScreenFullScreenVideoListener != null) {
							mLockScreenFullScreenVideoListener.onClose();
							mLockScreenFullScreenVideoListener = null;
						}
						if (GlobalAD.fullScreenAdVideoUnLockScreen != null) {
							GlobalAD.fullScreenAdVideoUnLockScreen.mFullScreenVideoListener = null;
						}
					}
					return;
				}
				runTime = runTime + 1;
				mHandler.postDelayed(this, 1000);
			}
		};
		mHandler.post(runnable);
	}

	/**
	 * Sets runStop and removes the shared pending tick, cancelling any of the three countdowns.
	 */
	private void stopFvAdTimer() {
		runStop = true;
		runTime = 0;
		if (runnable != null && mHandler != null) {
			mHandler.removeCallbacks(runnable);
			runnable = null;
		}
	}




	@Override
	public void preLoad1(Activity activity) {

	}

	@Override
	public void preLoad11(Activity activity) {
		//banner
		if (GlobalAD.bannerAd == null) {
			GlobalAD.bannerAd = new BannerAd(activity, AdConstantGm.mPlacementId_banner_all, null);
		}

	}

	@Override
	public void preLoad2(Activity activity) {
		if (AdConstantGm.mPlacementId_rewardVideo_all != null && GlobalAD.rewardVideoAd == null) {
			GlobalAD.rewardVideoAd = new RewardVideoAd(activity, AdConstantGm.mPlacementId_rewardVideo_all, true, false);
			GlobalAD.rewardVideoAd.loadAd();
		}
		if (AdConstantGm.mPlacementId_interstitial_all != null && GlobalAD.interAd == null) {
			GlobalAD.interAd = new InterstitialAd(activity, AdConstantGm.mPlacementId_interstitial_all);
			GlobalAD.interAd.loadAd();
		}
		if (AdConstantGm.mPlacementId_interstitial_all_fullScreenVideo != null && GlobalAD.fullScreenAdVideo == null) {
			GlobalAD.fullScreenAdVideo = new FullScreenVideoAd(activity, AdConstantGm.mPlacementId_interstitial_all_fullScreenVideo, true, true, false);
			GlobalAD.fullScreenAdVideo.loadAd();
		}


	}

	@Override
	public void preLoad3(Activity activity) {

		if (AdConstantGm.mPlacementId_interstitial_all_auto != null && GlobalAD.interAdAuto == null) {
			GlobalAD.interAdAuto = new InterstitialAd(activity, AdConstantGm.mPlacementId_interstitial_all_auto);
			GlobalAD.interAdAuto.setTimeSpace(new int[]{10, 120}, 120);
			GlobalAD.interAdAuto.bCheckStopAuto = true;
			GlobalAD.interAdAuto.startTimer();
			GlobalAD.interAdAuto.loadAd();
		}

		if (AdConstantGm.mPlacementId_all_fullScreenVideo_auto1 != null && GlobalAD.fullScreenAdVideoAuto1 == null) {
			GlobalAD.fullScreenAdVideoAuto1 = new FullScreenVideoAd(activity, AdConstantGm.mPlacementId_all_fullScreenVideo_auto1, true, true, true);
			//依次 12 120
			GlobalAD.fullScreenAdVideoAuto1.setTimeSpace(new int[]{12, 120}, 120);
			GlobalAD.fullScreenAdVideoAuto1.bCheckStopAuto = true;
			GlobalAD.fullScreenAdVideoAuto1.startTimer();
			GlobalAD.fullScreenAdVideoAuto1.loadAd();
		}

		if (GlobalAD.interFullScreenHalfAuto == null) {
			GlobalAD.interFullScreenHalfAuto = new InterFullScreenAd(activity, AdConstantGm.mPlacementId_interFullScreen_half_auto, true, true);
			//依次 12 150
			GlobalAD.interFullScreenHalfAuto.setTimeSpace(new int[]{12, 150}, 150);
			GlobalAD.interFullScreenHalfAuto.bCheckStopAuto = true;
			GlobalAD.interFullScreenHalfAuto.startTimer();
			GlobalAD.interFullScreenHalfAuto.loadAd();
		}


	}


	@Override
	public void preLoad31(Activity activity) {
		if (GlobalAD.interFullScreenHalfManual == null) {
			GlobalAD.interFullScreenHalfManual = new InterFullScreenAd(activity, AdConstantGm.mPlacementId_interFullScreen_half_manual, true, true);
			GlobalAD.interFullScreenHalfManual.loadAd();
		}
	}



	@Override
	public void preLoad33(Activity activity) {
		//视频5分钟
		if (AdConstantGm.mPlacementId_interstitial_all_fullScreenVideo_auto != null && GlobalAD.fullScreenAdVideoAuto == null) {
			GlobalAD.fullScreenAdVideoAuto = new FullScreenVideoAd(activity, AdConstantGm.mPlacementId_interstitial_all_fullScreenVideo_auto, true, true, false);
			GlobalAD.fullScreenAdVideoAuto.setTimeSpace(new int[]{60, 300}, 300);
			GlobalAD.fullScreenAdVideoAuto.bCheckStopAuto = true;
			GlobalAD.fullScreenAdVideoAuto.startTimer();
			GlobalAD.fullScreenAdVideoAuto.loadAd();
		}

		//插屏3.5分钟
		if (GlobalAD.interFullScreenFullAuto == null) {
			GlobalAD.interFullScreenFullAuto = new InterFullScreenAd(activity, AdConstantGm.mPlacementId_interFullScreen_full_auto, true, false);
			GlobalAD.interFullScreenFullAuto.setTimeSpace(new int[]{60, 210}, 210);
			GlobalAD.interFullScreenFullAuto.bCheckStopAuto = true;
			GlobalAD.interFullScreenFullAuto.startTimer();
			GlobalAD.interFullScreenFullAuto.loadAd();
		}

		//视频auto
		if (AdConstantGm.mPlacementId_rewardVideo_all_auto != null && GlobalAD.rewardVideoAdAuto == null) {
			GlobalAD.rewardVideoAdAuto = new RewardVideoAd(activity, AdConstantGm.mPlacementId_rewardVideo_all_auto, true, false);
			GlobalAD.rewardVideoAdAuto.setTimeSpace(new int[]{60, 300}, 300);
			GlobalAD.rewardVideoAdAuto.bCheckStopAuto = true;
			GlobalAD.rewardVideoAdAuto.startTimer();
			GlobalAD.rewardVideoAdAuto.loadAd();
		}

	}

	@Override
	public void preLoad34(Activity activity) {
		if (GlobalAD.interFullScreenFullManual == null) {
			GlobalAD.interFullScreenFullManual = new InterFullScreenAd(activity, AdConstantGm.mPlacementId_interFullScreen_full_manual, true, true);
			GlobalAD.interFullScreenFullManual.loadAd();
		}
	}

	@Override
	public void preLoad4(Activity activity) {
		if (GlobalAD.lockScreenFeedAdExpress == null) {
			int insertDp = 10;
			int mMarginH = com.peltetor.adlib.ads.Utils.dip2px(activity, insertDp);
			int mExpressWidth = activity.getResources().getDisplayMetrics().widthPixels;
			int mExpressHeight = activity.getResources().getDisplayMetrics().widthPixels;
			GlobalAD.lockScreenFeedAdExpress = new NativeDemoAd(activity, AdConstantGm.nativeTopOnPlacementID_LockScreenExpress, 1, true, mExpressHeight, 0, mExpressWidth, 340, mMarginH);
			GlobalAD.lockScreenFeedAdExpress.setNativeRenderHideAppInfo(true);
		}
		if (GlobalAD.lockScreenFeedAdExpress != null) {
			GlobalAD.lockScreenFeedAdExpress.loadNativeAd();
		}

	}

	@Override
	public void preLoad44(Activity activity) {
		if (AdConstantGm.nativeTopOnPlacementID_LockScreenNative != null && GlobalAD.lockScreenFeedAdNative == null) {
			int insertDp = 10;
			int mMarginH = com.peltetor.adlib.ads.Utils.dip2px(activity, insertDp);
			int mExpressWidth = activity.getResources().getDisplayMetrics().widthPixels;
			GlobalAD.lockScreenFeedAdNative = new NativeDemoAd(activity, AdConstantGm.nativeTopOnPlacementID_LockScreenNative, 2, true, AdConstantGm.lsFeedAdNativeWidth, AdConstantGm.lsFeedAdNativeHeight, mExpressWidth, 340, mMarginH);
			GlobalAD.lockScreenFeedAdNative.setTimeSpace(new int[]{30}, 30);//设置时间每隔
			GlobalAD.lockScreenFeedAdNative.startTimer();
			GlobalAD.lockScreenFeedAdNative.setNativeRenderHideAppInfo(true);
		}
		if (GlobalAD.lockScreenFeedAdNative != null) {
			GlobalAD.lockScreenFeedAdNative.loadNativeAd();
		}

	}


	@Override
	public void preLoad444(Activity activity) {
		if (GlobalAD.feedAdExpress == null) {
			int insertDp = 10;
			int mMarginH = com.peltetor.adlib.ads.Utils.dip2px(activity, insertDp * 2);
			int mExpressWidth = activity.getResources().getDisplayMetrics().widthPixels;

			int mExpressHeightInit = activity.getResources().getDisplayMetrics().widthPixels - mMarginH;

			GlobalAD.feedAdExpress = new NativeDemoAd(activity, AdConstantGm.feedAdPlacementID_Express, 1, true, mExpressHeightInit, 0, mExpressWidth, 340, mMarginH);
			GlobalAD.feedAdExpress.setNativeRenderHideAppInfo(true);
		}
		if (GlobalAD.feedAdExpress != null) {
			GlobalAD.feedAdExpress.loadNativeAd();
		}

	}

	@Override
	public void preLoad4444(Activity activity) {
		if (AdConstantGm.feedAdPlacementID_Express_Z != null && GlobalAD.feedAdExpressZ == null) {
			int insertDp = 10;
			int mMarginH = com.peltetor.adlib.ads.Utils.dip2px(activity, insertDp * 2);
			int mExpressWidth = activity.getResources().getDisplayMetrics().widthPixels;
			GlobalAD.feedAdExpressZ = new NativeDemoAd(activity, AdConstantGm.feedAdPlacementID_Express_Z, 1, true, 140, 0, mExpressWidth, 340, mMarginH);
			GlobalAD.feedAdExpressZ.setTimeSpace(new int[]{30}, 30);
			GlobalAD.feedAdExpressZ.startTimer();
			GlobalAD.feedAdExpressZ.setNativeRenderHideAppInfo(true);
		}
		if (GlobalAD.feedAdExpressZ != null) {
			GlobalAD.feedAdExpressZ.loadNativeAd();
		}

	}

	@Override
	public void preLoad5(Activity activity) {

		if (AdConstantGm.mPlacementId_interstitial_all_unLockScreen != null && GlobalAD.interAdUnLockScreen == null) {
			GlobalAD.interAdUnLockScreen = new InterstitialAd(activity, AdConstantGm.mPlacementId_interstitial_all_unLockScreen);
			GlobalAD.interAdUnLockScreen.loadAd();
		}

		if (AdConstantGm.mPlacementId_all_fullScreenVideo_unLockScreen != null && GlobalAD.fullScreenAdVideoUnLockScreen == null) {
			GlobalAD.fullScreenAdVideoUnLockScreen = new FullScreenVideoAd(activity, AdConstantGm.mPlacementId_all_fullScreenVideo_unLockScreen, true, true, true);
			GlobalAD.fullScreenAdVideoUnLockScreen.loadAd();
		}

	}


	@Override
	public void preLoad6(Activity activity) {

	}



	@Override
	public void reloadAll() {

		timeNumReload++;
		if (timeNumReload >= 25) {
			timeNumReload = 0;
			LogUtil.d("Adpm", "rl");

			if (GlobalAD.interAd != null) {
				GlobalAD.interAd.loadAd();
			}
			if (GlobalAD.interAdAuto != null) {
				GlobalAD.interAdAuto.loadAd();
			}
			if (GlobalAD.interAdUnLockScreen != null) {
				GlobalAD.interAdUnLockScreen.loadAd();
			}
			if (GlobalAD.fullScreenAdVideo != null) {
				GlobalAD.fullScreenAdVideo.loadAd();
			}
			if (GlobalAD.fullScreenAdVideoAuto != null) {
				GlobalAD.fullScreenAdVideoAuto.loadAd();
			}
			if (GlobalAD.fullScreenAdVideoAuto1 != null) {
				GlobalAD.fullScreenAdVideoAuto1.loadAd();
			}
			if (GlobalAD.fullScreenAdVideoUnLockScreen != null) {
				GlobalAD.fullScreenAdVideoUnLockScreen.loadAd();
			}
			if (GlobalAD.interFullScreenFullAuto != null) {
				GlobalAD.interFullScreenFullAuto.loadAd();
			}
			if (GlobalAD.interFullScreenFullManual != null) {
				GlobalAD.interFullScreenFullManual.loadAd();
			}
			if (GlobalAD.interFullScreenHalfAuto != null) {
				GlobalAD.interFullScreenHalfAuto.loadAd();
			}
			if (GlobalAD.interFullScreenHalfManual != null) {
				GlobalAD.interFullScreenHalfManual.loadAd();
			}
			if (GlobalAD.rewardVideoAd != null) {
				GlobalAD.rewardVideoAd.loadAd();
			}
			if (GlobalAD.rewardVideoAdAuto != null) {
				GlobalAD.rewardVideoAdAuto.loadAd();
			}

			if (GlobalAD.lockScreenFeedAdExpress != null) {
				GlobalAD.lockScreenFeedAdExpress.loadNativeAd();
			}
			if (GlobalAD.lockScreenFeedAdNative != null) {
				GlobalAD.lockScreenFeedAdNative.loadNativeAd();
			}

		}
	}

	@Override
	public void showInterFullScreenVideo(InterstitialListener listener) {

	}


}
