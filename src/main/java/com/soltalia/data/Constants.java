/*
 * Holds the cloud config fetched at startup in a shared static field and answers feature switches
 * from it, or from the build's "channel" meta-data value. Channel checks read the meta-data on
 * each call and test it against one fixed array. A null channel yields false, except in
 * isShowGameTipArr, which inverts its result. Config checks return false until netWorkConfigObj is
 * set, so callers that run before the request finishes get the defaults. isShowAd combines both
 * kinds of check.
 */
package com.soltalia.data;

import android.content.Context;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigSubObj;
import com.cml.cmlib.util.Utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
	 //网络地址获取到的数据
    public static NetWorkConfigObj netWorkConfigObj = null;
	
	 /**
	  * No shown code assigns appSid or appName; App passes them as they stand to LsSdkMgr.init.
	  */
	 public static String appSid = null;
	 public static  String appName = null;

	//开关，是否开启锁屏
	 public static  final boolean isOpenLockScreen = true;

    /**
     * Each channel method tests the app's "channel" meta-data for exact, case-sensitive membership
     * in one of these arrays, and an empty array makes its check always false.
     */
    private static final String[] showPrivacyArr   =new String[]{"tt","m_hw","m_tx","tx","m_taptap","m_mz","m_vivo"};
    private static  final String[] alwaysShowPrivacyArr ={};
    private static  final String[] showAntiIconArr={"tt","m_tt","ks"};
    private static  final String[] showRealNameArr={"m_tx"};
    //不显示游戏提示的渠道
    private static  final String[] notShowGameTipArr={"m_hw"};
    private static  final String[] controlArr={"m_hw","m_hykb","m_mz","m_tx"};
    //判断是直接弹出闪屏还是自己跳页面
    private static  final String[] openLsWindowRightNow={"ks"};
    //AB页面的渠道
    private static  final String[] abPageArr={};

    public static  final boolean isShowLoadAdk=true;


    /**
     * A flag counts as on only when the loaded config holds 1; any other value, or no config,
     * means off.
     */
    public static boolean isShowLock() {
       return netWorkConfigObj!=null&&netWorkConfigObj.isShowLock==1;
    }
    public static boolean isShowAutoPlayAd() {
       return netWorkConfigObj!=null&&netWorkConfigObj.isShowAutoAd==1;
    }

    public static  boolean isShowPrivacy(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            //这里不管控制是否加载成功，都是显示
            result= Arrays.asList(showPrivacyArr).contains(channel);
        }
        return result;
    }

    public static  boolean isAlwaysShowPrivacy(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(alwaysShowPrivacyArr).contains(channel);
        }
        return result;
    }
    public static boolean isShowAntiIcon(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(showAntiIconArr).contains(channel);
        }
        return result;
    }
    public static  boolean isShowRealNameArr(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(showRealNameArr).contains(channel);
        }
        return result;
    }
    /**
     * The result is inverted, so this is true for every channel not in notShowGameTipArr,
     * including a null channel: "m_hw" gives false, "tt" gives true.
     */
    public static  boolean isShowGameTipArr(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(notShowGameTipArr).contains(channel);
        }
        return !result;
    }
    /**
     * For controlled channels, App.init waits for the cloud config before it starts tracking and
     * ads.
     */
    public static  boolean isControl(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(controlArr).contains(channel);
        }
        return result;

    }
    public static  boolean isOpenLsPopupRightNow(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(openLsWindowRightNow).contains(channel);
        }
        return result;

    }
    public static  boolean isAbPageChannel(final Context context){
        boolean result=false;
        final String channel= Utils.getAppMeta(context,"channel");
        if(channel!=null){
            result= Arrays.asList(abPageArr).contains(channel);
        }
        return result;
    }
    public static  boolean isAbPageOpen(){
        return   netWorkConfigObj!=null&&netWorkConfigObj.abPage==1;
    }

    public static  boolean isOpenAd(){
        return   netWorkConfigObj!=null&&netWorkConfigObj.isopen == 1;
    }

    /**
     * With channel "tt" (not controlled) this is always true, and with "m_hw" and no config loaded
     * it is also true. With "m_hw" and a loaded config whose isopen is 0, it is false.
     */
    public static  boolean isShowAd(final Context context){
        return   !isControl(context)||!isControlLoadSucc()||isOpenAd();
    }
    public static  boolean isEnableKeyAction (){
        // isControlLoadSucc is evaluated first, so e is never read from a null config.
        return   isControlLoadSucc()&& netWorkConfigObj.e == 1;
    }

    public static  boolean isControlLoadSucc(){
        return netWorkConfigObj!=null;
    }

    public static final String privacyUrl = "http://www.studio.example/private/privacy_moyu.html";  //隐私政策
    public static final String userAgreementUrl = "http://www.studio.example/private/user_moyu.html";//用户协议

    /**
     * Returns null rather than an empty list when the config or its apps list is missing or empty,
     * so callers must null-check.
     */
    public static List<NetWorkConfigSubObj> getListNetWorkConfigSubObj(){
        if(netWorkConfigObj!=null&&netWorkConfigObj.apps!=null&&netWorkConfigObj.apps.size()>0){
            return netWorkConfigObj.apps;
        }else{
            return null;
        }
    }

}
