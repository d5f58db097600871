/*
 * Every test class extending this shares one static ApiServer for the whole run and reaches it
 * through the JVM's HTTP proxy properties. resetApp runs before each test to empty the server's
 * tables and put static app and SDK fields back to their defaults. waitUntil lets tests wait for
 * answers delivered on the main looper.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.AdRewardManager;
import app.user.Flags;
import app.util.ActivityTracker;
import app.util.SpUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Starts the server stand-in once, points the app at it, and clears the app's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static ApiServer server;

    @Before
    public void resetApp() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // The port comes from the running server, so the proxy follows wherever it listens.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Cleared so a sign key set by one test does not carry into the next.
        System.clearProperty("sign.key");
        server.users.clear();
        server.orders.clear();
        server.stats.clear();
        server.signDays.clear();
        // Dropping the singleton keeps one test's manager and ad from leaking into the next.
        AdRewardManager.instance = null;
        TTAdSdk.videoMillis = 0;
        TTAdSdk.nextLoadError = null;
        TTAdSdk.skipNextVideo = false;
        TTAdSdk.interactionType = 2;
        MobclickAgent.events.clear();
        SpUtils.instances.clear();
        Flags.enabled = true;
        ActivityTracker.activityCount = 0;
        ActivityTracker.activities.clear();
    }

    /** Lets ButterKnife's click debouncing re-enable itself before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the server come on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds, then one last check
        // fails with timed out.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
