/*
 * Robolectric tests of the YSDK guest-login route on the tx and m_tx channels, and of the splash
 * ad shown when the game comes back to the front. Instrumenting LifecycleHandler and AdMrg puts
 * their time readings on Robolectric's clock, so idling moves the intervals they compare. idleTo
 * measures from an uptime taken before setup. backToFront backgrounds the game, idles for the
 * given time, brings it back and reports whether a back-to-front splash was logged.
 */
package com.soltalia.sand.mfish;

import static com.soltalia.sand.mfish.AppTestSupport.idleFor;
import static com.soltalia.sand.mfish.AppTestSupport.logged;
import static com.soltalia.sand.mfish.AppTestSupport.setChannel;
import static com.soltalia.sand.mfish.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.util.SPUtils;
import com.soltalia.data.Constants;
import com.unity3d.player.UnityPlayerActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: YSDK guest login route (tx, m_tx) and the back-to-front splash ad. */
@RunWith(RobolectricTestRunner.class)
// App classes are not instrumented, so their System.currentTimeMillis() is the real clock: these two get the fake one.
@Config(instrumentedPackages = {"com.soltalia.sand.mfish.LifecycleHandler", "com.peltetor.adlib.ads.AdMrg"})
public class YsdkAndBackToFrontTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.clearAdSlots();
        Constants.netWorkConfigObj = null;
    }

    /** setup() moves the clock a little: timings count from before it. */
    private static void idleTo(long uptime) {
        // Idles only the remainder. For example, with t0 = 1000 and setup having moved uptime to
        // 1050, idleTo(t0 + 2999) idles 1949 ms, landing exactly on the target.
        idleFor(uptime - SystemClock.uptimeMillis());
    }

    /** The next activity started, past the permission requests. */
    private static Intent nextStarted(StartActivity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Agree stored and permissions granted beforehand: YSDK init runs in onCreate, before onResume. */
    @Test
    public void guestLoginLeadsToGameAndRunsInstruction() {
        setChannel("m_tx");
        SPUtils.put(app, "SP_IS_FIRST_ENTER_APP", "agree");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Taken before setup, because setup itself moves the clock.
        long t0 = SystemClock.uptimeMillis();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(logged("YSDKApi", "init"));
        // Login must not happen at 2999 ms and must happen at 3000 ms, pinning the delay to
        // exactly 3 s.
        idleTo(t0 + 2999);
        assertFalse(logged("YSDKApi", "login"));
        idleTo(t0 + 3000);
        assertTrue(logged("YSDKApi", "login Guest"));
        // By 3300 ms the login returns ret=0, and the instruction it carries is shown as a dialog
        // mentioning guest.
        idleTo(t0 + 3300);
        assertTrue(logged("YSDKApi", "ret=0"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("instruction executed", dialog != null && dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("guest"));
        // The game is started at exactly 5300 ms, not 1 ms earlier.
        idleTo(t0 + 5299);
        assertNull(nextStarted(activity));
        idleTo(t0 + 5300);
        assertEquals(UnityPlayerActivity2.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Request and result codes must reach YSDK unchanged.
        activity.onActivityResult(7, 9, null);
        assertTrue("result passed on", logged("YSDKApi", "onActivityResult 7 9"));
    }

    /** Privacy dialog and permission answer on channel tx; no network: the msg as a toast, no game. */
    @Test
    public void loginWithoutNetworkShowsMsgAndStays() {
        setChannel("tx");
        // Set before setup, so the login made after permissions runs offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(logged("YSDKApi", "init"));
        // By 3300 ms login has returned ret=2, and the message shown in the toast is expected to
        // be the no-network text.
        idleFor(3300);
        assertTrue(logged("YSDKApi", "ret=2"));
        assertEquals("Login failed: no network connection", ShadowToast.getTextOfLatestToast());
        // Even after 30 s nothing is started and the activity stays open.
        idleFor(30000);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    private static boolean backToFront(ActivityController<UnityPlayerActivity2> game, long awayMs) {
        // Cleared so only a splash logged on this return counts.
        ShadowLog.reset();
        // pause then stop sends the game to the background; restart then resume brings it to the
        // front after awayMs.
        game.pause().stop();
        idleFor(awayMs);
        game.restart().resume();
        return logged("SplashAdMgr", "showSplash backToFrontSplash");
    }

    /** LifecycleHandler registered by the App; AdMrg has the GM platform from the App's config-fetch failure. */
    @Test
    public void gameBackToFrontShowsSplashAtMostEvery2Min() throws Exception {
        waitFor(() -> App.getInstance().isLoadingComplete, 30);
        // 120000 ms moves the wall clock past the stored default time, so the first return is not
        // held back by the 2-minute rule.
        idleFor(120000); // the fake wall clock starts near 0, the stored default time
        // As in the app: the splash is still visible while the game starts, then stops.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        ActivityController<UnityPlayerActivity2> game = Robolectric.buildActivity(UnityPlayerActivity2.class).setup();
        splash.pause().stop().destroy();
        assertFalse("not at game start", logged("SplashAdMgr", "showSplash backToFrontSplash"));

        assertTrue(backToFront(game, 1000));
        // 600 ms covers the 500 ms load, after which the ad view sits over the game as a second
        // child.
        idleFor(600);
        ViewGroup content = game.get().findViewById(android.R.id.content);
        assertEquals("splash ad over the game", 2, content.getChildCount());
        assertFalse("within 5 s", backToFront(game, 3000));
        // The 2 minutes count from the last shown splash, not from the last front. After about
        // 63.6 s there is no splash, and after 60 s more (about 123.6 s since the splash) one
        // shows.
        assertFalse("within 2 min", backToFront(game, 60000));
        assertTrue("after 2 min", backToFront(game, 60000));

        Constants.netWorkConfigObj = new NetWorkConfigObj();
        // A config with ads off blocks the splash even after 121 s away.
        assertFalse("config with ads off", backToFront(game, 121000));
        Constants.netWorkConfigObj = null;
        // With the config cleared, a 3 s absence right after the blocked return gives no splash,
        // but the next 3 s absence does.
        assertFalse("5 s after the last front", backToFront(game, 3000));
        assertTrue(backToFront(game, 3000));
    }
}
