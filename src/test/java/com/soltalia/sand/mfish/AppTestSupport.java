package com.soltalia.sand.mfish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.peltetor.adlib.GlobalAD;
import com.peltetor.adlib.ads.AdTimer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the Robolectric tests: channel, clock, waiting for real threads, static ad slots. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The channel the code reads from the manifest meta-data, for this test only. */
    public static void setChannel(String channel) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("channel", channel);
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until cond holds, for work that real threads (HTTP, timers) post to it. */
    public static void waitFor(BooleanSupplier cond, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!cond.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + seconds + " s");
        }
    }

    public static boolean logged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Empties GlobalAD's slots, stopping the countdowns that earlier tests started. */
    public static void clearAdSlots() throws IllegalAccessException {
        for (Field field : GlobalAD.class.getFields()) {
            Object ad = field.get(null);
            if (ad instanceof AdTimer) {
                ((AdTimer) ad).isTimerWorking = false;
            }
            field.set(null, null);
        }
    }

    public static void print(String line) {
        Log.i("Start", line);
    }
}
