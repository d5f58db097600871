/*
 * Tests the scratch-card tab and card screen with Robolectric's native graphics mode, so drawing
 * into bitmaps uses real rendering. scratchTab() starts MainActivity past the privacy step, waits
 * for the cached user and returns the fragment at tab 2. openCard() clicks the first card and
 * builds ScratchActivity from the intent that click started. scratch() strokes the cover, draws
 * one frame, lifts the finger and waits for earlier serial AsyncTask work to finish. claimed()
 * scratches a card fully and claims it, leaving the reward dialog on screen for the later tests.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.ClickEggDialog;
import app.dialog.RewardCallback;
import app.dialog.RewardResultDialog;
import app.dialog.ScratchResultDialog;
import app.user.AdRewardManager;
import app.user.FullScreenListener;
import app.user.RewardAdInteractionListener;
import app.user.UserCache;
import app.util.SpUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gamekimi.dfsa73602.R;
import com.mirorel.bbbql.bean.ScratchItem;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.ui.fragments.ScratchFragment;
import com.mirorel.bbbql.weight.GuaGuaView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest extends AppTestBase {
    MainActivity main;

    ScratchFragment scratchTab() throws Exception {
        StartTest.agreePrivacy();
        SpUtils.getInstance().putBoolean("spf_get_newcommer_reward", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserCache.getInstance().getUser() != null);
        main.getTabLayout().setCurrentTab(2);
        // Runs the tab switch so the scratch fragment is attached before the fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScratchFragment) return (ScratchFragment) f;
        }
        throw new AssertionError("no scratch tab");
    }

    ScratchActivity openCard() throws Exception {
        scratchTab().rvScratch.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScratchActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras into the card screen.
        return Robolectric.buildActivity(ScratchActivity.class, next).setup().get();
    }

    /** A stroke over the top `to` of the cover, one frame drawn, the finger lifted, the task's result handled. */
    static void scratch(GuaGuaView v, float to) throws Exception {
        // Zigzags in 20-pixel steps: right edge at y, then left edge at y + 10, while y ≤ h × to.
        // With h = 400 and to = 0.4, y goes 0, 20, …, 160, which is nine passes.
        int w = v.getWidth(), h = v.getHeight();
        touch(v, MotionEvent.ACTION_DOWN, 0, 0);
        for (int y = 0; y <= h * to; y += 20) {
            touch(v, MotionEvent.ACTION_MOVE, w, y);
            touch(v, MotionEvent.ACTION_MOVE, 0, y + 10);
        }
        v.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        touch(v, MotionEvent.ACTION_UP, 0, 0);
        AtomicBoolean done = new AtomicBoolean();
        // The serial executor runs tasks in order, so this marker runs only after anything queued
        // before it, such as work started by the lift; the idle then handles results posted back
        // to the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitUntil(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position vary.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    RewardResultDialog claimed() throws Exception {
        scratch(openCard().guaGuaView, 1);
        ((ScratchResultDialog) ShadowDialog.getLatestDialog()).claimButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardResultDialog);
        return (RewardResultDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Counts dialogs of the given type in Robolectric's record of shown dialogs, so dismissed ones
     * still count.
     */
    static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    static float amount() {
        // Reads the first user record on the server; the tests here seed none themselves.
        return server.users.values().iterator().next().get("amount").getAsFloat();
    }

    static float money(TextView t) {
        // Strips the plus sign and 元, so "+0.35元" becomes 0.35.
        return Float.parseFloat(t.getText().toString().replaceAll("[+元]", ""));
    }

    static int videoCount() {
        // The preferences count of videos played so far, 0 when the key is missing.
        return SpUtils.getInstance().preferences.getInt("videoCount", 0);
    }

    @Test
    public void listShowsNineCardsCountsDownRegeneratesAndOpensCard() throws Exception {
        ScratchFragment tab = scratchTab();
        assertEquals(9, tab.rvScratch.getChildCount());
        Set<String> imgs = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            ScratchItem item = tab.items.get(i);
            // Each hint lies from 5 to 14, and the nine image numbers lie from 1 to 21 with none
            // repeated.
            assertTrue(item.getHint() >= 5 && item.getHint() <= 14);
            int img = Integer.parseInt(item.getImg());
            assertTrue(img >= 1 && img <= 21 && imgs.add(item.getImg()));
            TextView hint = tab.rvScratch.getChildAt(i).findViewById(R.id.stv_hint);
            assertEquals("刮中即得" + item.getHint() + "元", hint.getText().toString());
        }
        // the tabs' own animations may already have taken a second of the clock
        int left = tab.countdownSeconds;
        // The countdown started from 300 seconds, so more than 290 are left.
        assertTrue(left > 290);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the label shows the remaining time: with left = 299, 298 seconds
        // remain, and 299 − 241 = 58 gives "04:58".
        assertEquals(String.format("04:%02d", left - 241), tab.tvTime.getText().toString());
        List<String> before = new ArrayList<>();
        for (ScratchItem item : tab.items) before.add(item.getHint() + "/" + item.getImg());
        // Running out the rest of the countdown regenerates the nine cards and restarts the label
        // at 05:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left - 1));
        assertEquals("05:00", tab.tvTime.getText().toString());
        List<String> after = new ArrayList<>();
        for (ScratchItem item : tab.items) after.add(item.getHint() + "/" + item.getImg());
        assertEquals(9, after.size());
        assertFalse(before.equals(after));
        tab.rvScratch.getChildAt(3).performClick();
        assertEquals(ScratchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tab.tickRunnable.run(); // a tick is queued as the tab goes
        // Once the fragment is removed, three seconds on the looper leave countdownSeconds
        // unchanged, so the queued tick does not keep counting.
        main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        int atDestroy = tab.countdownSeconds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(atDestroy, tab.countdownSeconds);
    }

    @Test
    public void cardOpensOneResultPast80AndClaimCreditsServer() throws Exception {
        ScratchActivity card = openCard();
        // With no arg_max_money extra the card shows 5; the intent at the end passes 10 and shows
        // 10.
        assertEquals("5", card.tvMaxmoney.getText().toString());
        assertEquals(9, card.grid.getChildCount());
        // All nine symbols come from symbolIds, and each grid cell's icon is created from its
        // symbol's resource.
        assertTrue(card.symbols.containsAll(Arrays.asList(card.symbolIds)));
        assertEquals(9, card.symbols.size());
        for (int i = 0; i < 9; i++) {
            ImageView icon = card.grid.getChildAt(i).findViewById(R.id.img_icon);
            assertEquals((int) card.symbols.get(i), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        GuaGuaView cover = card.guaGuaView;
        // A stroke over 40% hides the hint and leaves progress between 0 and 80, with no result
        // dialog yet.
        scratch(cover, 0.4f);
        assertEquals(View.GONE, card.tvHint.getVisibility());
        assertTrue(cover.progress > 0 && cover.progress < 80);
        assertEquals(0, shown(ScratchResultDialog.class));
        // Two full strokes take progress past 80, yet the result dialog is shown only once.
        scratch(cover, 1);
        scratch(cover, 1);
        assertEquals(1, shown(ScratchResultDialog.class));
        ScratchResultDialog result = (ScratchResultDialog) ShadowDialog.getLatestDialog();
        // The scratched amount reads 0.10 to 0.49 元.
        assertTrue(result.moneyText.getText().toString().matches("0\\.[1-4]\\d元"));
        float before = amount();
        result.claimButton.performClick();
        assertFalse(result.isShowing());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardResultDialog);
        RewardResultDialog reward = (RewardResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertTrue(reward.moneyText.getText().toString().matches("\\+0\\.\\d\\d元"));
        // The server credited exactly the amount the reward dialog shows.
        assertEquals(before + money(reward.moneyText), amount(), 0.001);
        Intent ten = new Intent(main, ScratchActivity.class).putExtra("arg_max_money", 10);
        assertEquals("10", Robolectric.buildActivity(ScratchActivity.class, ten).setup().get().tvMaxmoney.getText().toString());
    }

    @Test
    public void rewardResultClosesAndGoPlaysRewardVideoThenEgg() throws Exception {
        RewardResultDialog d = claimed();
        // Either close button dismisses; the dialog is shown again before each following step.
        d.closeButton.performClick();
        assertFalse(d.isShowing());
        d.show();
        d.closeButton2.performClick();
        assertFalse(d.isShowing());
        d.show();
        TTRewardVideoAd video = AdRewardManager.instance.rewardVideoAd;
        float before = amount();
        // With videoCount at 0, go plays the reward video. On completion the dialog returns with
        // the video hint, the balance rises by its amount, and one egg dialog appears.
        d.goLayout.performClick();
        assertTrue(video.listener instanceof RewardAdInteractionListener);
        waitUntil(d::isShowing);
        assertEquals(1, videoCount());
        assertEquals("完成视频广告奖励任务", d.hintText.getText().toString());
        assertEquals(before + money(d.moneyText), amount(), 0.001);
        assertEquals(1, shown(ClickEggDialog.class));
    }

    @Test
    public void goAlternatesFullScreenAndRewardVideoAndSkipPaysNothing() throws Exception {
        RewardResultDialog d = claimed();
        // Starting the count at 1 makes odd rounds play the full-screen ad with a RewardCallback
        // and even rounds play the reward video; the ad not played gets no listener.
        SpUtils.getInstance().preferences.edit().putInt("videoCount", 1).apply();
        for (int count = 1; count <= 3; count++) {
            TTFullScreenVideoAd full = AdRewardManager.instance.fullScreenAd;
            TTRewardVideoAd video = AdRewardManager.instance.rewardVideoAd;
            // Only the third round's video ends skipped.
            TTAdSdk.skipNextVideo = count == 3;
            float before = amount();
            d.goLayout.performClick();
            if (count % 2 == 1) {
                assertTrue(((FullScreenListener) full.listener).callback instanceof RewardCallback);
                assertEquals(null, video.listener);
            } else {
                assertEquals(null, full.listener);
                assertTrue(video.listener instanceof RewardAdInteractionListener);
            }
            waitUntil(d::isShowing);
            assertEquals(count + 1, videoCount());
            // No egg dialog after the first round, one from the second round on.
            assertEquals(count >= 2 ? 1 : 0, shown(ClickEggDialog.class));
            // Holds for the skipped round too, where the dialog shows +0.00元 and the balance stays
            // the same.
            assertEquals(before + money(d.moneyText), amount(), 0.001);
            if (count < 3) assertEquals("完成视频广告奖励任务", d.hintText.getText().toString());
        }
        // After the skipped round the dialog shows the full-video hint with nothing paid.
        assertEquals("需要观看完整视频才能获得奖励", d.hintText.getText().toString());
        assertEquals("+0.00元", d.moneyText.getText().toString());
    }

    @Test
    public void eggRisesPerTapFallsEachSecondAndClosesAt100() throws Exception {
        RewardResultDialog d = claimed();
        d.goLayout.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ClickEggDialog);
        ClickEggDialog egg = (ClickEggDialog) ShadowDialog.getLatestDialog();
        egg.clickButton.performClick();
        // Each tap adds 10 to the progress.
        assertEquals(10, egg.progressBar.getProgress());
        waitUntil(() -> egg.progress == 0);
        for (int i = 0; i < 5; i++) egg.clickButton.performClick();
        assertEquals(50, egg.progressBar.getProgress());
        // Progress falls by 10 per second: the first drop below 50 lands on 40.
        waitUntil(() -> egg.progress < 50);
        assertEquals(40, egg.progress);
        assertEquals(40, egg.progressBar.getProgress());
        // Six taps bring 40 to exactly 100; the dialog stays open at 100, and the next tap closes
        // it.
        for (int i = 0; i < 6; i++) egg.clickButton.performClick();
        assertEquals(100, egg.progressBar.getProgress());
        assertTrue(egg.isShowing());
        egg.clickButton.performClick();
        assertFalse(egg.isShowing());
        // After real-time waits and an idle, the timer handler has no message with what 1 left, so
        // closing the dialog stopped its ticking.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
        assertFalse("the timer still ticks", egg.timerHandler.hasMessages(1));
    }
}
