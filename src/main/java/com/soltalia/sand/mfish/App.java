/*
 * Application entry that stores the singleton, registers the foreground/background tracker and
 * then starts the tracking and ad SDKs. For channels marked as controlled, it first fetches a JSON
 * config named from package, channel and version, and it decides what to start in the request
 * callbacks. Other channels initialise at once. The parsed config lands in
 * Constants.netWorkConfigObj for the rest of the app.
 */
package com.soltalia.sand.mfish;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.cml.cmlib.cloudctl.JsonParseUtils;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.umeng.UMengMgr;
import com.cml.cmlib.util.HttpUtils;
import com.cml.cmlib.util.LogUtil;
import com.cml.cmlib.util.Utils;
import com.soltalia.data.Constants;
import com.syyu.lc.lsg.LsSdkMgr;
import com.unity3d.player.UnityPlayerActivity2;

public class App extends Application {
	private static App instance;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance returns this app to any code that runs during the SDK setup
		// below.
		instance = this;
		//监听前后台切换
		mLifecycleHandler = new LifecycleHandler();
		registerActivityLifecycleCallbacks(mLifecycleHandler);
		LogUtil.setOutPutLog(Utils.isApkInDebug(this));
		UMengMgr.preInit(this);
		init();

	}

	public LifecycleHandler mLifecycleHandler;

	private static final String TAG = App.class.getName();
	/**
	 * False while a controlled channel's config request is pending, and set true by either
	 * callback.
	 */
	public boolean isLoadingComplete=false;

	private void init() {
		if (Constants.isControl(App.this)) {
			isLoadingComplete = false;
			String packageName = getPackageName();
			String channel = Utils.getAppMeta(this, "channel");
			int verCode = Utils.getVersionCode(this);
			// Without a package name, a channel or a positive version code, the request is
			// skipped, so a controlled channel starts no SDK here.
			if (packageName != null && channel != null && verCode > 0) {
				// Package "com.a", channel "m_hw" and version 148 give the name "com.a.m_hw.148".
				String config_name = packageName + "." + channel + "." + verCode;
				//拉取服务器上的配置
				String requestUrl = "http://www.studio.example/config/" + config_name + ".json";
				HttpUtils.doHttpRequest("GET", requestUrl, null, new HttpUtils.StringCallback() {

					@Override
					public void onFailure(int code, Exception e) {
						LogUtil.e(TAG, "onFailure: " + e.getMessage());
						// The config stays null, so A/B channels only show a toast while other
						// channels start tracking and ads unconditionally.
						isLoadingComplete = true;
						if (Constants.isAbPageChannel(App.this)) {
							Toast.makeText(App.this, "网络异常", Toast.LENGTH_LONG).show();
						} else {
							TraceMgr.getInstance().init(App.this, 104, "gm", UnityPlayerActivity2.class);
							boolean setChannel = true;
							LsSdkMgr.initUpdateTool(App.this, 104, setChannel);
							LsSdkMgr.init(App.this, UnityPlayerActivity2.class, "AdPlatGm",
									Constants.appSid, Constants.appName);
						}
					}

					@Override
					public void onSuccess(String data) {
						LogUtil.e(TAG, "onSuccess: " + data);
						isLoadingComplete = true;
						Constants.netWorkConfigObj = JsonParseUtils.parse(data);
						// Nothing starts when this is an A/B channel and the config turns the A/B
						// page on. Otherwise tracking needs e == 1 and ads need isopen == 1.
						if (!Constants.isAbPageChannel(App.this) || !Constants.isAbPageOpen()) {
							if (Constants.isEnableKeyAction()) {
								TraceMgr.getInstance().init(App.this, 104, "gm", UnityPlayerActivity2.class);
							}
							if (Constants.isOpenAd()) {
								boolean setChannel = true;
								LsSdkMgr.initUpdateTool(App.this, 104, setChannel);
								LsSdkMgr.init(App.this, UnityPlayerActivity2.class, "AdPlatGm", Constants.appSid, Constants.appName);
							}
						}
					}
				});
			}

		} else {
			TraceMgr.getInstance().init(App.this, 104, "gm", UnityPlayerActivity2.class);
			LsSdkMgr.initUpdateTool(App.this, 104, true);
			LsSdkMgr.init(App.this, UnityPlayerActivity2.class, "AdPlatGm", Constants.appSid, Constants.appName);
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// The lock-screen SDK is hooked in here, which runs before onCreate.
		LsSdkMgr.attachBaseContext(this,false);
	}

	@Override
	public void onTerminate() {
		LsSdkMgr.onTerminate();
		super.onTerminate();
	}
}
