/*
 * Runs the launch screen: it may show a privacy dialog, then requests permissions, and either way
 * continues to a delayed init. For the "tx" and "m_tx" channels, init is a YSDK guest login whose
 * success opens the main screen. Every other channel starts analytics and payment, then either
 * shows a splash ad directly or polls once a second, up to 20 times, for the remote config before
 * choosing the ad, the web page or the main screen. All jumps go through MyHandler messages, and
 * hasHandleJump makes only the first one take effect; onDestroy stops the polling and clears
 * pending messages.
 */
package com.soltalia.sand.mfish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cml.cmlib.antisys.AntiSysMgr;
import com.cml.cmlib.common.BaseActivity;
import com.cml.cmlib.common.WebViewActivity;
import com.cml.cmlib.pay.PayMgr;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.umeng.UMengMgr;
import com.cml.cmlib.util.LogUtil;
import com.cml.cmlib.util.PermissionsUtils;
import com.cml.cmlib.util.PrivacyUtil;
import com.cml.cmlib.util.SPUtils;
import com.cml.cmlib.util.Utils;
import com.mob.MobSDK;
import com.soltalia.data.Constants;
import com.syyu.lc.lsg.LsSdkMgr;
import com.tencent.tmgp.yybtestsdk.AppUtils;
import com.tencent.tmgp.yybtestsdk.api.YSDKDemoApi;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.unity3d.player.UnityPlayerActivity2;
import com.peltetor.adlib.ads.AdMrg;
import com.peltetor.adlib.ads.SplashAdCustomListener;

public class StartActivity extends BaseActivity {
    /**
     * Requested once the privacy step has passed; a grant and a denial lead to the same
     * continuation in permissionsResult.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * runTime counts polling ticks one second apart, so with maxRunTime at 20 the config wait ends
     * after about 20 seconds.
     */
    private int runTime = 0;
    private int maxRunTime = 20;
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Checked at the top of the polling runnable, so a run that is already queued when polling
     * stops returns without acting.
     */
    private boolean runStop = false;



    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so jump messages and the delayed init run there.
     */
    private MyHandler myHandler = new MyHandler();
    private final int MSG_JUMP_TO_MAIN = 1000;
    private final int MSG_JUMP_TO_H5 = 2000;


    /**
     * Set by whichever jump runs first, so a late MSG_JUMP_TO_MAIN, for example from a splash
     * dismissal after a timeout jump, cannot start a second screen.
     */
    boolean hasHandleJump = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        TraceMgr.getInstance().addGetNeedToMsgQue();
        TraceMgr.getInstance().info();
        if (Constants.isShowAntiIcon(this)) {
            AntiSysMgr.getInstance().createAntiIcon(this);
        }
        if (Constants.isShowGameTipArr(this)) {
            AntiSysMgr.getInstance().showGameTip(this);
        }

        // When privacy is configured and no agreement flag is stored, the dialog decides: cancel
        // closes the app, and agree stores "agree" before the permission check. init later reads
        // that flag to report consent to MobSDK.
        if (Constants.isShowPrivacy(this)) {
            if (SPUtils.get(this, "SP_IS_FIRST_ENTER_APP", "") == "") {
                PrivacyUtil.showPrivacyDialog(this, "http://www.sample-host.example/private/user_terms.html", "http://www.sample-host.example/private/privacy_policy.html", new PrivacyUtil.OnPrivacyClickListener() {
                    @Override
                    public void onClickCancel() {
                        StartActivity.this.finish();
                    }

                    @Override
                    public void onClickAgree() {
                        SPUtils.put(StartActivity.this, "SP_IS_FIRST_ENTER_APP", "agree");
                        PermissionsUtils.getInstance().checkPermissions(StartActivity.this, permissions, permissionsResult);
                    }
                });
            } else {
                PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
            }
        } else {
            PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("TAG","onResume");
        // UMeng's session tracking needs these resume/pause calls on every activity it counts.
        UMengMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("TAG","onPause");
        UMengMgr.onPause(this);
    }

    /**
     * Preloads further ads in every outcome, but only "no ad" and "dismissed" jump to the main
     * screen, so the main screen opens after the user closes a shown ad.
     */
    private void initSplashAd() {
        AdMrg.showSplash(this, "firstSplash", new SplashAdCustomListener() {
            @Override
            public void onLoaded() {
                LogUtil.d("kkkkk", "onLoaded");
                AdMrg.preLoad33(StartActivity.this);
                AdMrg.preLoad2(StartActivity.this);
            }

            @Override
            public void onNoAdError() {
                LogUtil.d("kkkkk", "onNoAdError");
                AdMrg.preLoad33(StartActivity.this);
                AdMrg.preLoad2(StartActivity.this);
                myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
            }

            @Override
            public void onAdDismiss() {
                LogUtil.d("kkkkk", "onAdDismiss");
                AdMrg.preLoad33(StartActivity.this);
                AdMrg.preLoad2(StartActivity.this);
                myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
            }
        });
    }


    /**
     * Finishes this activity before starting the Unity player and then clears the splash listener,
     * so later ad callbacks no longer reach this instance.
     */
    private void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            startActivity(new Intent(StartActivity.this, UnityPlayerActivity2.class));
            AdMrg.setSplashAdCustomListener(null);
        }
    }

    /**
     * Opens the in-app web view and passes the page address in the "url" extra.
     */
    private void jumpToH5Activity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            Intent it = new Intent();
            it.setClass(this, WebViewActivity.class);
            it.putExtra("url", "https://blog.sample-host.example/p/article.html");
            startActivity(it);
        }
    }


    /**
     * Both outcomes wait 3000 ms when the anti-addiction icon is shown and 1500 ms otherwise
     * before initialising.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            // 权限通过，继续您后面的操作
            if (Constants.isShowAntiIcon(StartActivity.this)) {
                delayInit(3000);
            } else {
                delayInit(1500);
            }
        }

        @Override
        public void forbitPermissions() {
            //权限不通过，同样继续初始化
            if (Constants.isShowAntiIcon(StartActivity.this)) {
                delayInit(3000);
            } else {
                delayInit(1500);
            }
        }
    };


    /**
     * Leaving the splash ends the config polling and drops the delayed init and the queued jumps,
     * so a destroyed splash starts no next screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        runStop = true;
        if (runnable != null && mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        // A null token removes every callback and message on myHandler, including the runnable
        // posted by delayInit.
        myHandler.removeCallbacksAndMessages(null);
    }


    /**
     * The tx channels skip the delay and go straight to YSDK login. Other channels post init on
     * myHandler rather than a new Handler, so onDestroy can still cancel it.
     */
    private void delayInit(long delay) {
        if (Constants.isOpenLsPopupRightNow(this)) {
            LsSdkMgr.setEnablePopForever(StartActivity.this, true);
            TraceMgr.getInstance().setMatchStatus(1);
        }

        // The channel comes from the app's manifest meta-data; an empty or missing value takes the
        // non-tx branch.
        String value = Utils.getAppMeta(this, "channel");
        if (!TextUtils.isEmpty(value) && (value.equals("tx") || value.equals("m_tx"))) {
            initAndSetupCallback();
        } else {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, delay);
        }
    }


    /**
     * Example trace: the config finishes loading on tick 3 and is marked successful. If the
     * channel is an AB-page channel with the page open, the web page opens; otherwise the splash
     * ad shows if ads are on, or the main screen opens. If nothing loads by tick 20, the main
     * screen opens, except on AB-page channels.
     */
    private void init() {
        UMengMgr.init();
        UMengMgr.sendEvt_sdkInit();
        if ("agree".equals(SPUtils.get(StartActivity.this, "SP_IS_FIRST_ENTER_APP", ""))) {
            MobSDK.submitPolicyGrantResult(true, null);
        }
        PayMgr.getInstance().setUserAgreementUrl("http://www.sample-host.example/private/user_terms.html");
        PayMgr.getInstance().init(getApplicationContext(), 104, "gm");
        if (Constants.isControl(this)) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Resets the counter and stop flag so a fresh poll starts from tick 0.
            runTime = 0;
            runStop = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (runStop) {
                        return;
                    }
                    //最大运行工作20秒 超过这个时间 没有获取到远端配置 直接走
                    if (runTime >= maxRunTime) {
                        // Nulling runnable and setting runStop together end the polling; the null
                        // checks keep a second pass from repeating this.
                        if (runnable != null && mHandler != null) {
                            runStop = true;
                            mHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        if (Constants.isAbPageChannel(StartActivity.this)) {

                        } else {
                            myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
                        }
                        return;
                    }
                    // isLoadingComplete is the application's signal that the remote config request
                    // has finished, successfully or not.
                    if (App.getInstance().isLoadingComplete) {
                        if (runnable != null && mHandler != null) {
                            runStop = true;
                            mHandler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        // A failed config load shows the splash ad unless the channel is an
                        // AB-page channel.
                        if (Constants.isControlLoadSucc()) {
                            if (Constants.isAbPageChannel(StartActivity.this) && Constants.isAbPageOpen()) {
                                myHandler.sendEmptyMessage(MSG_JUMP_TO_H5);
                                return;
                            } else {
                                if (Constants.isOpenAd()) {
                                    initSplashAd();
                                } else {
                                    myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
                                }
                            }
                        } else if (Constants.isAbPageChannel(StartActivity.this)) {
                        } else {
                            initSplashAd();
                        }
                    }
                    // The loaded branch falls through to here and reposts itself; that extra run
                    // returns at once because runStop is already true.
                    runTime += 1;
                    mHandler.postDelayed(this, 1000);
                }
            };
            mHandler.post(runnable);
        } else {
            initSplashAd();
        }
    }


    /**
     * Maps the two message codes to their jump methods; any other code is ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_JUMP_TO_MAIN:
                    jumpToMainActivity();
                    break;
                case MSG_JUMP_TO_H5:
                    jumpToH5Activity();
                    break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsUtils, which calls permissionsResult, only while the
        // activity is not finishing, so a closed splash starts no init.
        if (!this.isFinishing()) {
            PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }


    /**
     * YSDK is initialised and both listeners are registered before the guest login, which runs 3
     * seconds later on a Handler separate from myHandler.
     */
    private void initAndSetupCallback() {
        YSDKApi.init();
        YSDKApi.setUserListener(new UserCallback());
        YSDKApi.setAntiAddictListener(new AntiAddictionCallback());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YSDKApi.login(ePlatform.Guest);
            }
        }, 3000);
    }

    class UserCallback implements UserListener {
        @Override
        public void OnWakeupNotify(WakeupRet ret) {

        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            LogUtil.d("TAG", ret.toString());

            // A ret of 0 is a successful login: the jump is posted 2 seconds later on the decor
            // view. Any other value only shows the returned message as a toast and leaves the user
            // on this screen.
            if (ret.ret == 0) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myHandler.sendEmptyMessage(MSG_JUMP_TO_MAIN);
                    }
                }, 2000);

            } else {
                LogUtil.d("TAG", "OnLoginNotify " + ret.toString());
                AppUtils.showToast(ret.msg);
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("TAG", "onActivityResult");
        // YSDK receives every activity result so it can complete login flows that return here.
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Both limit notices are passed to YSDKDemoApi.executeInstruction only when ret is 0; other
     * values are dropped.
     */
    class AntiAddictionCallback implements AntiAddictListener {
        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
            if (antiAddictRet.ret == 0) {
                YSDKDemoApi.executeInstruction(antiAddictRet);
            }
        }

        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
            if (antiAddictRet.ret == 0) {
                YSDKDemoApi.executeInstruction(antiAddictRet);
            }
        }
    }
}
