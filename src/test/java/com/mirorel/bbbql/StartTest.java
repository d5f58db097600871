/*
 * Robolectric tests of start-up: the splash path to MainActivity and the statistics requests it
 * sends, the consent screen a first run is sent to, its read-only form, and the newcomer reward
 * dialog crediting the user on the server. launch and agreePrivacy are static so ShopTest can
 * reuse them. newcomer waits for a dialog newer than the last one, so it can be called twice in
 * one test.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dialog.NewcomerDialog;
import app.dialog.RewardResultDialog;
import app.util.SpUtils;

import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.PrivacyNotesActivity;
import com.mirorel.bbbql.ui.activitys.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTestBase {

    /** The launcher from the manifest, after the Application, ends its splash on MainActivity. */
    public static Intent launch() throws Exception {
        // Runs the launcher intent through SplashActivity and advances the main looper by three
        // seconds so its timed steps run; a splash still open after that fails the test.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    public static void agreePrivacy() {
        // Writes the consent flag that agreeing on the privacy screen sets, so MainActivity goes
        // on without redirecting there.
        SpUtils.getInstance().preferences.edit().putBoolean("spf_privacy", true).apply();
    }

    @Test
    public void startSendsStatsAndEndsOnMain() throws Exception {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each of the startup, active and collect requests must reach the server exactly once.
        waitUntil(() -> server.count("startup") == 1 && server.count("active") == 1 && server.count("collect") == 1);
    }

    @Test
    public void firstRunAsksConsentAndAgreeingOpensMain() {
        // With no consent stored, MainActivity starts the privacy screen with arg_type 0 and
        // finishes itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyNotesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("arg_type", -1));
        assertTrue(main.isFinishing());
        PrivacyNotesActivity privacy = Robolectric.buildActivity(PrivacyNotesActivity.class, next).setup().get();
        privacy.tvAgree.performClick();
        assertTrue(SpUtils.getInstance().preferences.getBoolean("spf_privacy", false));
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyWithOtherTypeIsReadOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyNotesActivity.class).putExtra("arg_type", 1);
        PrivacyNotesActivity privacy = Robolectric.buildActivity(PrivacyNotesActivity.class, intent).setup().get();
        assertEquals(View.GONE, privacy.tvAgree.getVisibility());
        assertNotNull(privacy.toolbar.getNavigationIcon());
    }

    static NewcomerDialog newcomer() throws Exception {
        // The dialog shown before is remembered so the wait needs a new NewcomerDialog; a second
        // call in one test would otherwise return the first dialog at once.
        Object before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof NewcomerDialog);
        return (NewcomerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newcomerGetCreditsOnServerAndShowsRewardAndARefusalKeepsItOpen() throws Exception {
        agreePrivacy();
        NewcomerDialog newcomer = newcomer();
        // The dialog reports its reward ad ready before the button is pressed.
        assertTrue(newcomer.rewardReady);
        // The first user key on the server is kept so this user's amount can be checked later.
        String dk = server.users.keySet().iterator().next();
        System.setProperty("sign.key", "another"); // the server now refuses the app's requests
        // While sign.key is changed, the reward request fails: the toast shows the server error,
        // the reward flag stays false and no result dialog appears.
        newcomer.getButton.performClick();
        waitUntil(() -> "服务器异常！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getInstance().preferences.getBoolean("spf_get_newcommer_reward", false));
        assertFalse(ShadowDialog.getLatestDialog() instanceof RewardResultDialog);
        System.clearProperty("sign.key");

        // A new MainActivity shows a new newcomer dialog, since the failed try recorded no reward.
        newcomer().getButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardResultDialog);
        RewardResultDialog result = (RewardResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("+1.88元", result.moneyText.getText().toString());
        assertEquals("完成新用户奖励任务", ((TextView) result.hintText).getText().toString());
        // The server's amount must reach 1.88 within a float tolerance before the reward flag is
        // checked.
        waitUntil(() -> Math.abs(server.user(dk).get("amount").getAsFloat() - 1.88f) < 0.001);
        assertTrue(SpUtils.getInstance().preferences.getBoolean("spf_get_newcommer_reward", false));
    }
}
