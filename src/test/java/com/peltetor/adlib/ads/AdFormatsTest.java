/*
 * Robolectric tests that drive the ad layer through AdMrg's static calls and judge the result by
 * what a recording listener heard, how many views sit in the activity's content, whether a timer
 * is working and which countdown lines were logged. setUp clears the ad slots and the removal
 * switch, waits for the app to finish loading, starts the GM platform and builds the game
 * activity. Time passes only through idleFor, waitFor and one real sleep, so the waits are sized
 * to the delays the tests rely on: about 600 ms for a load and about 5 s from show to close.
 */
package com.peltetor.adlib.ads;

import static com.soltalia.sand.mfish.AppTestSupport.idleFor;
import static com.soltalia.sand.mfish.AppTestSupport.logged;
import static com.soltalia.sand.mfish.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cml.cmlib.util.SPUtils;
import com.peltetor.adlib.GlobalAD;
import com.peltetor.adlib.ads.obj.CustomAdInfo;
import com.peltetor.adlib.ads.platGM.FullScreenVideoAd;
import com.peltetor.adlib.ads.platGM.InterFullScreenAd;
import com.peltetor.adlib.ads.platGM.NativeDemoAd;
import com.peltetor.adlib.ads.platGM.RewardVideoAd;
import com.peltetor.adlib.ads.util.TToast;
import com.soltalia.sand.mfish.App;
import com.soltalia.sand.mfish.AppTestSupport;
import com.unity3d.player.UnityPlayerActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Jobs 10 to 17: automatic interstitials, manual and lock-screen shows, feeds, filled slots, reloadAll, TToast. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    /**
     * Prefix of the countdown's log lines; each check pairs it with a unit id and, where needed, a
     * count.
     */
    private static final String TICK = "timeNum===========";
    private Application app;
    private ActivityController<UnityPlayerActivity2> main;
    private Activity act;

    /** What a caller hears, in order. */
    static class Rec implements InterstitialListener, RewardVideoCustomListener {
        /**
         * Each callback appends its name and a comma, so a whole sequence is compared with one
         * string such as "show,close,".
         */
        String s = "";

        public void onShow(CustomAdInfo i) { s += "show,"; }
        public void onLoadFail() { s += "fail,"; }
        public void onLoaded() { s += "loaded,"; }
        public void onClose() { s += "close,"; }
        /**
         * The scene id is recorded so a test can check it arrives unchanged with the reward.
         */
        public void onReward(CustomAdInfo i, String scene) { s += "reward:" + scene + ","; }
        public void onPlayEnd() { s += "end,"; }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.clearAdSlots();
        // The switch lives in a singleton, so a test that set it would otherwise leave it set for
        // the next one.
        RemoveAdMgr.getInstance().bRemoveAdInTime = false;
        waitFor(() -> App.getInstance().isLoadingComplete, 30);
        app = RuntimeEnvironment.getApplication();
        AdMrg.initATSDK(app, UnityPlayerActivity2.class, "AdPlatGm");
        idleFor(300);
        SPUtils.put(app, "keyShowSplashBackToFrontLastTime", System.currentTimeMillis()); // no splash over the game
        main = Robolectric.buildActivity(UnityPlayerActivity2.class).setup();
        act = main.get();
    }

    private int shown() {
        // Minus the one child content already holds, so 0 means no ad is on screen and 1 means one
        // was added.
        return ((ViewGroup) act.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    private void noNetwork() {
        // The shadow ConnectivityManager then reports no active network to any code that asks.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the looper for 1.5 s of real time and checks that the countdown of unit did not tick. */
    private static void noTick(String unit) throws InterruptedException {
        ShadowLog.reset();
        // Sleeping and then idling once runs everything that fell due during those 1.5 s, so any
        // tick of the unit in that span would be logged.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged(TICK, unit));
    }

    /** Runs the looper until the countdown of unit has logged one more firing (timeNum -1). */
    private static void oneFiring(String unit) throws InterruptedException {
        ShadowLog.reset();
        // The reset first keeps an older firing from matching the wait.
        waitFor(() -> logged(TICK, unit + "\uff1a-1"), 4);
    }

    @Test
    public void fullAutoShowsWhenCountdownEnds() throws Exception {
        AdMrg.preLoad33(act);
        idleFor(600);
        InterFullScreenAd ad = GlobalAD.interFullScreenFullAuto;
        assertTrue(ad.isReady());
        waitFor(() -> logged(TICK, "947197854\uff1a58"), 4);
        ShadowLog.reset();
        // After 58 has been seen, the next line showing 59 proves the reset put the countdown back
        // to its start.
        AdMrg.resetInterFullScreenFullAuto();
        waitFor(() -> logged(TICK, "947197854\uff1a59"), 3);

        int[] ends = {0};
        AdMrg.setCountdownCallBackInterFullScreenFullAuto(() -> ends[0]++);
        // A zero time space ends the countdown almost at once; ends counts how often the callback
        // hears it.
        ad.setTimeSpace(new int[]{0}, 0);
        waitFor(() -> ends[0] > 0, 3);
        AdMrg.setCountdownCallBackInterFullScreenFullAuto(null);
        // With the callback cleared the next firing could show the ad, so it is blocked in turn by
        // the removal switch and then by a 100 play CD counted from now.
        RemoveAdMgr.getInstance().bRemoveAdInTime = true;
        oneFiring("947197854");
        RemoveAdMgr.getInstance().bRemoveAdInTime = false;
        AdMrg.setInterFullScreenFullPlayCdTime(100);
        SPUtils.put(act, "keyInterFullScreenFullAuto", System.currentTimeMillis());
        oneFiring("947197854");
        assertEquals("callback, removed ads, play CD: no show", 0, shown());

        AdMrg.setInterFullScreenFullPlayCdTime(0);
        // With the play CD back at 0, a stopped timer logs nothing and a resumed one shows the
        // ready ad.
        AdMrg.stopTimerInterFullScreenFullAuto();
        noTick("947197854");
        AdMrg.resumeTimerInterFullScreenFullAuto();
        waitFor(() -> shown() == 1, 3);

        main.pause().stop().destroy(); // no tick through the destroyed activity; the next one takes the countdown
        AdMrg.resumeTimerInterFullScreenFullAuto();
        noTick("947197854");
        // Setting up a new activity is enough for ticks to come back, with no further resume call.
        Robolectric.buildActivity(UnityPlayerActivity2.class).setup();
        waitFor(() -> logged(TICK, "947197854"), 3);
    }

    @Test
    public void halfAutoShowsAndResets() throws Exception {
        AdMrg.preLoad3(act);
        idleFor(600);
        waitFor(() -> logged(TICK, "947197918\uff1a10"), 4);
        ShadowLog.reset();
        AdMrg.resetInterFullScreenHalfAuto();
        waitFor(() -> logged(TICK, "947197918\uff1a11"), 3);
        assertEquals(0, shown());
        GlobalAD.interFullScreenHalfAuto.setTimeSpace(new int[]{0}, 0);
        waitFor(() -> shown() == 1, 3);
    }

    @Test
    public void manualShowsReadyOrLoadsAndClosesWithoutFill() throws Exception {
        AdMrg.preLoad33(act);
        idleFor(600);
        Rec full = new Rec();
        AdMrg.showInterFullScreenFull(full);
        // A manual show stops the automatic countdown while the ad is up; the check after the
        // close sees it running again.
        assertFalse(GlobalAD.interFullScreenFullAuto.isTimerWorking);
        idleFor(5200);
        assertEquals("show,close,", full.s);
        assertTrue(GlobalAD.interFullScreenFullAuto.isTimerWorking);
        Rec again = new Rec(); // its reload is refused (within 10 s of the last load): a failed load
        AdMrg.showInterFullScreenFull(again);
        assertFalse(GlobalAD.interFullScreenFullAuto.isTimerWorking);
        idleFor(10);
        assertEquals("fail,", again.s);
        // A refused load still gives the countdown back.
        assertTrue("the countdown goes on", GlobalAD.interFullScreenFullAuto.isTimerWorking);

        Rec loads = new Rec();
        AdMrg.showInterFullScreenManual(act, loads);
        // Nothing arrives in the first 250 ms because the ad must load first; the show follows by
        // 800 ms and the close about 5 s later.
        idleFor(250);
        assertEquals("nothing preloaded: loads first", "", loads.s);
        idleFor(550);
        assertEquals("show,", loads.s);
        idleFor(5000);
        assertEquals("show,close,", loads.s);

        // With the slot cleared, preLoad34 fills it, so the next manual show needs no load and is
        // heard within 250 ms.
        GlobalAD.interFullScreenFullManual = null;
        AdMrg.preLoad34(act);
        idleFor(600);
        Rec ready = new Rec();
        AdMrg.showInterFullScreenManual(act, ready);
        idleFor(250);
        assertEquals("show,", ready.s);
        idleFor(5000);
        assertEquals("show,close,", ready.s);

        Rec refused = new Rec(); // its load is refused (within 10 s of the last one): a failed load
        AdMrg.showInterFullScreenManual(act, refused);
        idleFor(10);
        // Through the manual call a refused load reaches the caller as a close, not as the failed
        // load the full-screen call reports.
        assertEquals("close,", refused.s);

        configLoaded(false); // the new ad's load never answers: only the timeout does
        GlobalAD.interFullScreenFullManual = null;
        Rec noAnswer = new Rec();
        AdMrg.showInterFullScreenManual(act, noAnswer);
        // Nothing by 9.8 s and a close by 10.2 s: the timeout falls between the two.
        idleFor(9800);
        assertEquals("", noAnswer.s);
        idleFor(400);
        assertEquals("close,", noAnswer.s);
        assertEquals(0, shown());
        configLoaded(true);
    }

    private void configLoaded(boolean loaded) throws Exception {
        // Reflection clears the private flag sConfigLoaded; passing true re-initializes the SDK
        // and idles 300 ms before the test goes on.
        Field field = GMMediationAdSdk.class.getDeclaredField("sConfigLoaded");
        field.setAccessible(true);
        field.set(null, false);
        if (loaded) {
            GMMediationAdSdk.initialize(app, null, null);
            idleFor(300);
        }
    }

    @Test
    public void lockScreenInterClosesOnceWithoutFill() {
        noNetwork();
        Rec gm = new Rec();
        AdMrg.showLockScreenInterAd(act, gm);
        idleFor(600);
        assertEquals("close,", gm.s);
        // A further 11 s without a second entry shows the close is reported once only.
        idleFor(11000);
        assertEquals("once", "close,", gm.s);

        // On the other platform the close comes later: nothing after 11 s, a close by 12.5 s.
        AdMrg.initATSDK(app, UnityPlayerActivity2.class, "AdPlatTp");
        Rec tp = new Rec();
        AdMrg.showLockScreenInterAd(act, tp);
        idleFor(11000);
        assertEquals("", tp.s);
        idleFor(1500);
        assertEquals("close,", tp.s);
    }

    @Test
    public void feedsLandInTheirContainers() {
        RelativeLayout feed = new RelativeLayout(act);
        AdMrg.showFeedAdExpress(act, feed, null);
        idleFor(600);
        assertEquals(1, feed.getChildCount());

        AdMrg.setLockScreenFeedAdExpressShowAct(new Class[]{UnityPlayerActivity2.class});
        ActivityController<UnityPlayerActivity2> lock = Robolectric.buildActivity(UnityPlayerActivity2.class).create();
        RelativeLayout box = new RelativeLayout(act);
        // Asked for on an activity that is only created; the view lands once the activity is
        // resumed.
        AdMrg.showLockScreenFeedAdExpress(lock.get(), box, null);
        lock.start().resume();
        idleFor(600);
        assertEquals(1, box.getChildCount());
        RelativeLayout later = new RelativeLayout(act);
        AdMrg.showLockScreenFeedAdExpress(lock.get(), later, null);
        // A second call on the same activity fills its container at once, with no idle.
        assertEquals(1, later.getChildCount());

        // The native one, asked for before its slot is filled (its shipped id is null): shown once resumed, paused on pause.
        AdMrg.setLockScreenFeedAdNativeShowAct(new Class[]{UnityPlayerActivity2.class});
        ActivityController<UnityPlayerActivity2> nat = Robolectric.buildActivity(UnityPlayerActivity2.class).create();
        RelativeLayout small = new RelativeLayout(act);
        AdMrg.showLockScreenFeedAdNative(nat.get(), small, null);
        // NativeDemoAd's constructor keeps only adType 2 and the 300 x 100 view size from these
        // arguments.
        GlobalAD.lockScreenFeedAdNative = new NativeDemoAd(nat.get(), "945000004", 2, true, 100, 64, 300, 340, 30);
        nat.start().resume();
        GlobalAD.lockScreenFeedAdNative.loadNativeAd();
        idleFor(600);
        assertEquals(1, small.getChildCount());
        nat.pause();
        // Pausing the activity reaches the ad's onPause, which stops its timer.
        assertFalse(GlobalAD.lockScreenFeedAdNative.isTimerWorking);
    }

    @Test
    public void filledSlotsShowRewardAndVideos() {
        Rec reward = new Rec();
        GlobalAD.rewardVideoAd = new RewardVideoAd(act, "945000001", true, false);
        // The first call, made before the ad is ready, raises this toast and starts a load.
        AdMrg.showRewardWithSceneID(act, "coins", reward);
        assertEquals("暂无广告位,请稍后再试。", ShadowToast.getTextOfLatestToast());
        idleFor(600);
        assertTrue("the call started a load", GlobalAD.rewardVideoAd.isAdReady());
        AdMrg.showRewardWithSceneID(act, "coins", reward);
        idleFor(5200);
        // The play end is heard before the reward, which carries the scene passed to the show.
        assertEquals("end,reward:coins,", reward.s);

        Rec video = new Rec();
        FullScreenVideoAd auto = GlobalAD.fullScreenAdVideoAuto = new FullScreenVideoAd(act, "945000002", true, true, false);
        AdMrg.showFullScreenVideo(video);
        // The first call finds nothing ready, loads and reports only loaded; the second call shows
        // the ad.
        idleFor(600);
        AdMrg.showFullScreenVideo(video);
        // The automatic video's countdown stops while the manual one is up and runs again after
        // the close.
        assertFalse(auto.isTimerWorking);
        idleFor(5200);
        assertEquals("loaded,show,close,", video.s);
        assertTrue(auto.isTimerWorking);

        Rec lock = new Rec();
        GlobalAD.fullScreenAdVideoUnLockScreen = new FullScreenVideoAd(act, "945000003", true, true, true);
        AdMrg.showLockScreenFullScreenVideo(act, lock);
        idleFor(800);
        assertEquals("show,", lock.s);
        idleFor(5000);
        assertEquals("show,close,", lock.s);
    }

    @Test
    public void reloadAllReloadsOnThe25thCall() {
        GlobalAD.rewardVideoAd = new RewardVideoAd(act, "945000001", true, false);
        // Twenty-four calls reload nothing; only the twenty-fifth starts the reward video's load.
        for (int i = 0; i < 24; i++) {
            AdMrg.reloadAll();
        }
        idleFor(600);
        assertFalse(GlobalAD.rewardVideoAd.isAdReady());
        AdMrg.reloadAll();
        idleFor(600);
        assertTrue(GlobalAD.rewardVideoAd.isAdReady());
    }

    @Test
    public void toastShowsText() {
        TToast.show(act, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
