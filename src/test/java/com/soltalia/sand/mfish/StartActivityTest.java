/*
 * Robolectric tests of StartActivity's start-up path. They cover the privacy dialog, permission
 * requests, the channel-dependent anti-addiction icon and toast, the splash ad and routing to
 * UnityPlayerActivity2. They also cover the App's config fetch, answered by a local HTTP server.
 * setUp resets static state that earlier tests may have changed: ad slots, the fetched config and
 * the match status. Time is moved with idleFor. Work done on real threads, such as the HTTP fetch,
 * is awaited with waitFor, which idles the looper until App.isLoadingComplete holds.
 */
package com.soltalia.sand.mfish;

import static com.soltalia.sand.mfish.AppTestSupport.idleFor;
import static com.soltalia.sand.mfish.AppTestSupport.logged;
import static com.soltalia.sand.mfish.AppTestSupport.print;
import static com.soltalia.sand.mfish.AppTestSupport.setChannel;
import static com.soltalia.sand.mfish.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.trace.TraceMgr;
import com.cml.cmlib.util.SPUtils;
import com.soltalia.data.Constants;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayerActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Jobs 1 to 4: App start, privacy and permissions, anti-addiction icon and tip, start-up routing. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.clearAdSlots();
        Constants.netWorkConfigObj = null;
        // Clears the match flag, so the ks test's isMatchAttribution check reflects only its own
        // start.
        TraceMgr.getInstance().setMatchStatus(0);
    }

    /**
     * Answers every requested permission with the same result and hands it to the activity as the
     * system would. If no request was made, it fails first.
     */
    private static void answerPermissions(StartActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permissions asked", request);
        // One result per requested permission, so the two arrays passed back have matching
        // lengths.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The next activity started, past the permission requests. */
    private static Intent nextStarted(StartActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the queue. Intents with no component (permission
        // requests) are skipped, and null means nothing else was started.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** The start command: the shipped channel m_mz from the launcher to the game. */
    @Test
    public void startupShowsPrivacyThenSplashThenGame() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        print("dialog shown: " + shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the work the click posted to the main looper, without moving the clock.
        idleFor(0);
        assertEquals("agree", SPUtils.get(activity, "SP_IS_FIRST_ENTER_APP", ""));
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        print("permissions granted");

        // With no network the fetch fails; the test expects ads and trace to start anyway.
        waitFor(() -> App.getInstance().isLoadingComplete, 30);
        assertNull("no network: no config", Constants.netWorkConfigObj);
        print("config fetch failed: ads and trace start anyway");
        // The splash ad must not be requested by 1400 ms, yet must be logged by 2600 ms.
        idleFor(1400);
        assertFalse(logged("SplashAdMgr", "showSplash"));
        idleFor(1200);
        assertTrue(logged("SplashAdMgr", "showSplash firstSplash"));
        assertTrue("the agreed policy reaches the Mob SDK", logged("MobSDK", "submitPolicyGrantResult true"));
        idleFor(1000);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two children are expected: the splash screen's own view and the ad view added over it.
        assertEquals("splash ad over the splash screen", 2, content.getChildCount());
        print("splash ad shown");
        // The game is not started while the splash ad is showing.
        assertNull(nextStarted(activity));

        // 5000 ms passes the 3000 ms splash countdown, so the activity is expected to have started
        // the game and be finishing.
        idleFor(5000);
        Intent game = nextStarted(activity);
        assertEquals(UnityPlayerActivity2.class.getName(), game.getComponent().getClassName());
        print("started: " + game.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyCancelClosesAndAgreeIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getLastRequestedPermission());

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertNotNull(shadowOf(second).getLastRequestedPermission());

        // Resetting makes getLatestDialog null unless a new dialog appears, so the next assertion
        // sees only the third start.
        ShadowDialog.reset();
        StartActivity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The agree value stored in SPUtils by the second start skips the dialog, and permissions
        // are asked at once.
        assertNull("agree is remembered", ShadowDialog.getLatestDialog());
        assertNotNull("permissions asked at once", shadowOf(third).getLastRequestedPermission());
    }

    /** Channel ks: anti icon, 3 s delay, lock-screen pop and match status, splash at once; denial still leads on. */
    @Test
    public void deniedPermissionsStillReachGameOnKs() {
        setChannel("ks");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On ks, permissions are requested without a privacy dialog first.
        assertNull("no privacy dialog on ks", ShadowDialog.getLatestDialog());
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(TraceMgr.getInstance().isMatchAttribution());
        // The 3 s delay is checked on both sides: no splash at 2900 ms, a splash by 3100 ms.
        idleFor(2900);
        assertFalse(logged("SplashAdMgr", "showSplash"));
        idleFor(200);
        assertTrue(logged("SplashAdMgr", "showSplash"));
        // 10000 ms covers the load and the countdown, and the game starts even though every
        // permission was denied.
        idleFor(10000);
        assertEquals(UnityPlayerActivity2.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void antiIconAndGameTipFollowChannel() {
        setChannel("ks");
        StartActivity ks = Robolectric.buildActivity(StartActivity.class).setup().get();
        // ks adds the anti-addiction icon beside the start view, giving two children, and shows
        // the game tip as a toast.
        assertEquals(2, ((ViewGroup) ks.findViewById(android.R.id.content)).getChildCount());
        assertNotNull(ShadowToast.getLatestToast());

        // Reset so the m_hw check sees only toasts shown by its own start.
        ShadowToast.reset();
        setChannel("m_hw");
        StartActivity hw = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) hw.findViewById(android.R.id.content)).getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A control channel waits for the config: at most 20 s, and a config with ads off goes straight on. */
    @Test
    public void controlChannelRouting() throws Exception {
        // Waits for the App's own start first, so it cannot set isLoadingComplete back to true
        // after it is forced to false below.
        waitFor(() -> App.getInstance().isLoadingComplete, 30);
        // Stored agree and pre-granted permissions mean no dialog or request, so routing begins on
        // setup.
        SPUtils.put(RuntimeEnvironment.getApplication(), "SP_IS_FIRST_ENTER_APP", "agree");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

        App.getInstance().isLoadingComplete = false;
        StartActivity waiting = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No start at 20000 ms while the config is still loading; by 21500 ms the game is started
        // anyway.
        idleFor(20000);
        assertNull(nextStarted(waiting));
        idleFor(1500);
        assertEquals(UnityPlayerActivity2.class.getName(), nextStarted(waiting).getComponent().getClassName());

        // Cleared so the splash check below sees only the second activity's logs.
        ShadowLog.reset();
        App.getInstance().isLoadingComplete = true;
        // A default-constructed config, which the test treats as ads off: the game is reached
        // within 2600 ms and no splash is requested.
        Constants.netWorkConfigObj = new NetWorkConfigObj();
        StartActivity adsOff = Robolectric.buildActivity(StartActivity.class).setup().get();
        idleFor(2600);
        assertEquals(UnityPlayerActivity2.class.getName(), nextStarted(adsOff).getComponent().getClassName());
        assertFalse("no splash ad", logged("SplashAdMgr", "showSplash"));
    }

    /** The config fetch answered by a server on this machine: isopen starts the ads, e the trace. */
    @Test
    public void configFromServerSwitchesAdsAndTrace() throws Exception {
        waitFor(() -> App.getInstance().isLoadingComplete, 30);
        // One-element array, so the handler lambda can read a body that the loop changes between
        // rounds.
        final String[] body = new String[1];
        // Port 0 lets the system choose a free port; it is read back below for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The JDK's http.proxyHost and http.proxyPort send plain-http requests to this server. It
        // answers body[0] for any path, whatever URL the App asks for.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // The two answers flip isopen and e in opposite directions, so each flag is seen both
            // on and off.
            String[] answers = {"{\"isopen\":1,\"e\":0}", "{\"isopen\":0,\"e\":1}"};
            for (String answer : answers) {
                body[0] = answer;
                ShadowLog.reset();
                App app = startApp();
                waitFor(() -> app.isLoadingComplete, 30);
                assertTrue(Constants.isControlLoadSucc());
                // GM ad init is logged exactly when the answer has isopen 1; the answer is the
                // failure message.
                assertEquals(answer, answer.contains("isopen\":1"), logged("LsSdkMgr", "init AdPlatGm"));
                // The TraceMgr init log is present exactly when e is 1.
                assertEquals(answer, answer.contains("e\":1"), logged("TraceMgr", "init"));
            }
        } finally {
            // Cleared in finally, so later tests never send their requests to a stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    /** A second App, created as the system creates one, so that its start runs with the proxy set. */
    private static App startApp() {
        App app = new App();
        // attachBaseContext comes before onCreate, as the system calls them, so the App has a
        // context when its start runs.
        app.attachBaseContext(((Application) RuntimeEnvironment.getApplication()).getBaseContext());
        app.onCreate();
        return app;
    }
}
