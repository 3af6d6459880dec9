/*
 * Robolectric tests of AdMrg: choosing the ad platform by name and forwarding activity lifecycle,
 * the splash ad's show, dismiss, early stop and offline failure, and banners either created into a
 * frame or preloaded. Each test waits for the App's own start to finish, then drives the main
 * looper with idleFor. That way GMMediationAdSdk's 300 ms config delay, GMBaseAd's 500 ms load and
 * its 3000 ms splash countdown fire at known points. Splash callbacks are recorded as letters in
 * one string, so their order is checked in a single assertion.
 */
package com.peltetor.adlib.ads;

import static com.soltalia.sand.mfish.AppTestSupport.idleFor;
import static com.soltalia.sand.mfish.AppTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.peltetor.adlib.GlobalAD;
import com.peltetor.adlib.ads.platGM.InterFullScreenAd;
import com.soltalia.sand.mfish.App;
import com.soltalia.sand.mfish.AppTestSupport;
import com.unity3d.player.UnityPlayerActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Jobs 7, 8, 9: AdMrg.initATSDK, splash, banner. */
@RunWith(RobolectricTestRunner.class)
public class AdMrgTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One letter per splash callback, in arrival order: L loaded, N no ad, D dismissed.
     */
    private final StringBuilder calls = new StringBuilder();
    private Activity act;

    private final SplashAdCustomListener rec = new SplashAdCustomListener() {
        public void onLoaded() {
            calls.append('L');
        }

        public void onNoAdError() {
            calls.append('N');
        }

        public void onAdDismiss() {
            calls.append('D');
        }
    };

    @Before
    public void setUp() throws Exception {
        // Cleared before waiting, so countdowns that earlier tests left running stop and cannot
        // post into this test.
        AppTestSupport.clearAdSlots();
        // The App's own start (config fetch fails) calls initATSDK "AdPlatGm"; let it and its config load finish.
        AppTestSupport.waitFor(() -> App.getInstance().isLoadingComplete, 30);
        idleFor(300);
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void noNetwork() {
        // With no active network, GMBaseAd.serve finds networkConnected false and fails every load
        // with ERROR_NO_NETWORK.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void initPicksPlatformStartsSdkForwardsLifecycle() throws Exception {
        // The loaded flag stays true for the whole process, and a later initialize returns early
        // if it is set. Resetting it makes the assertion below prove that this initATSDK call
        // started the SDK.
        Field loaded = GMMediationAdSdk.class.getDeclaredField("sConfigLoaded");
        loaded.setAccessible(true);
        loaded.set(null, false);
        AdMrg.initATSDK(app, UnityPlayerActivity2.class, "AdPlatGm");
        // 300 ms equals CONFIG_DELAY_MS, so the posted config runnable has run by now.
        idleFor(300);
        assertTrue("SDK started", GMMediationAdSdk.configLoadSuccess());
        GlobalAD.interFullScreenFullAuto = new InterFullScreenAd(act, "u", false, false);
        // Creating a plain Activity must leave the ad bound to act; only the activity class passed
        // to initATSDK rebinds it.
        Robolectric.buildActivity(Activity.class).create();
        assertSame("other activities don't bind", act, GlobalAD.interFullScreenFullAuto.myActivity);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity2.class).create().get();
        assertSame(game, GlobalAD.interFullScreenFullAuto.myActivity);

        // A name that matches no platform is expected to keep GM, so the splash still goes through
        // SplashAdMgr.
        AdMrg.initATSDK(app, UnityPlayerActivity2.class, "Other");
        AdMrg.showSplash(act, "s1", null);
        assertTrue("unknown name keeps GM", logged("SplashAdMgr", "showSplash s1"));
        AdMrg.initATSDK(app, UnityPlayerActivity2.class, "AdPlatTp");
        AdMrg.showSplash(act, "s2", rec);
        // 4000 ms covers a 500 ms load plus the 3000 ms splash, yet the TP platform must log
        // nothing for s2 and call none of rec's methods.
        idleFor(4000);
        assertFalse("TP: no GM splash", logged("SplashAdMgr", "showSplash s2"));
        assertEquals("", calls.toString());
    }

    @Test
    public void splashShowsDismissesStopsAndFailsWithoutNetwork() {
        ViewGroup content = act.findViewById(android.R.id.content);
        AdMrg.showSplash(act, "s", rec);
        // The config is already loaded, so after LOAD_DELAY_MS (500) the load succeeds and the
        // splash view is added over the content.
        idleFor(500);
        assertEquals("L", calls.toString());
        assertEquals("splash over the content", 1, content.getChildCount());
        // A further 3000 ms reaches SPLASH_MS: the view is removed and onAdDismiss follows.
        idleFor(3000);
        assertEquals("LD", calls.toString());
        assertEquals(0, content.getChildCount());

        AdMrg.showSplash(act, "s", rec);
        AdMrg.setSplashAdCustomListener(null);
        // 6000 ms is past the 500 ms load and 3000 ms splash, so any callback would have arrived
        // if the cleared listener still heard.
        idleFor(6000);
        assertEquals("no callbacks after setListener(null)", "LD", calls.toString());
        assertEquals(0, content.getChildCount());

        noNetwork();
        AdMrg.showSplash(act, "s", rec);
        idleFor(500);
        // Offline, the load fails after 500 ms: only N is added, and no view is placed.
        assertEquals("LDN", calls.toString());
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void bannerFillsFrameCreatedOrPreloaded() {
        FrameLayout created = new FrameLayout(act);
        AdMrg.showBannerWithCreateNew(act, created);
        // Creating a banner and preloading another take one 500 ms load together.
        AdMrg.preLoad11(act);
        idleFor(500);
        assertEquals(1, created.getChildCount());
        FrameLayout preloaded = new FrameLayout(act);
        // The preloaded banner is shown at once, with no idling, because its load has already
        // finished.
        AdMrg.showBannerWithPreLoad(preloaded);
        assertEquals(1, preloaded.getChildCount());

        noNetwork();
        FrameLayout empty = new FrameLayout(act);
        AdMrg.showBannerWithCreateNew(act, empty);
        idleFor(1000);
        assertEquals("no network: no banner", 0, empty.getChildCount());
    }
}
