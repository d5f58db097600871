/*
 * Exercises AdRewardManager's reward-video flow end to end: loading, showing, crediting the bonus
 * to the server and UserCache, analytics events, error toasts and the repeating download tip.
 * Tests steer the ad SDK through its static fields, such as nextLoadError and videoMillis, and
 * drive time with the Robolectric main looper. The credit adapter stores each reward in rewarded,
 * whose start value of -1 means no reward has arrived yet.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.user.AdRewardManager;
import app.user.NoAnalyticsRewardListener;
import app.user.RewardAdInteractionListener;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import common.util.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class AdTest extends AppTestBase {
    static final String TIP = "点击安装即可领取10元现金红包";
    float rewarded = -1;
    final AdRewardManager.RewardAdAdapter credit = new AdRewardManager.RewardAdAdapter() {
        @Override
        public void onRewarded(float amount) {
            rewarded = amount;
        }

        @Override
        public void onAdVideoBarClick() {
        }
    };

    /** The manager on an Activity (it casts its context), with a loaded reward video whose listener credits {@link #rewarded}. */
    AdRewardManager loaded() throws Exception {
        AdRewardManager m = AdRewardManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        m.loadRewardVideo(false);
        // Loading completes on the main looper, so waitUntil idles it until an ad is present.
        waitUntil(() -> m.rewardVideoAd != null);
        m.rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(m, credit));
        return m;
    }

    static void registered() throws Exception {
        UserApi.getInstance().register(new JsonCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                UserCache.getInstance().saveUser(JsonUtil.toJson(data));
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        // Waits for the register answer to reach the cache; onFailure does nothing, so a failed
        // registration ends in the timeout assertion.
        waitUntil(() -> UserCache.getInstance().getUser() != null);
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by that many seconds and runs the tasks that fall due;
        // idle(0) runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rewardVideoCreditsTheBonus() throws Exception {
        registered();
        AdRewardManager m = loaded();
        TTRewardVideoAd shownAd = m.rewardVideoAd;
        m.showRewardVideo();
        waitUntil(() -> rewarded >= 0);
        assertEquals(0.3f, rewarded, 0.2001f); // band of amount 0: 0.10-0.49
        String dk = UserApi.getInstance().getDeviceId();
        // Server and cache must both hold exactly the credited bonus, since a newly registered
        // user starts from 0.
        assertEquals(rewarded, server.user(dk).get("amount").getAsFloat(), 0.0001f);
        assertEquals(1, server.user(dk).get("videocou").getAsInt());
        assertEquals(rewarded, UserCache.getInstance().getUser().amount, 0.0001f);
        assertEquals(1, UserCache.getInstance().getUser().videocou);
        // The trailing video_load shows a fresh ad is requested after close; the next two lines
        // check that it arrived and is a different object.
        assertEquals(Arrays.asList("video_load", "video_show", "video_complete", "video_close", "video_load"), MobclickAgent.events);
        assertNotNull(m.rewardVideoAd);
        assertNotSame(shownAd, m.rewardVideoAd);
    }

    @Test
    public void redPacketVideosInARowCreditEveryBonus() throws Exception {
        registered();
        AdRewardManager m = loaded();
        float total = 0;
        for (int i = 0; i < 2; i++) {
            waitUntil(() -> m.rewardVideoAd != null);
            // Each show uses up its ad, so each round puts the listener on the newly loaded one.
            m.rewardVideoAd.setRewardAdInteractionListener(new NoAnalyticsRewardListener(m, credit));
            // Reset so the wait below needs this round's reward, not the previous one.
            rewarded = -1;
            m.showRewardVideo();
            waitUntil(() -> rewarded >= 0);
            total += rewarded;
        }
        // Both bonuses must be added, e.g. 0.2 then 0.3 leaves 0.5 on the server.
        assertEquals(total, server.user(UserApi.getInstance().getDeviceId()).get("amount").getAsFloat(), 0.0001f);
    }

    @Test
    public void randomBonusStaysInTheBandOfAmountMod20() throws Exception {
        AdRewardManager m = AdRewardManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // amount, lowest and highest bonus of its band
        float[][] cases = {{5, .10f, .49f}, {5.01f, .10f, .19f}, {19.99f, .01f, .01f}, {20, .10f, .49f}, {25, .10f, .49f}};
        // Per case, 3000 draws must reach both ends of the band: 20 and 25 behave like 0 and 5
        // (mod 20), 5.01 narrows the band to 0.10-0.19, and 19.99 only ever gives 0.01.
        for (float[] c : cases) {
            // Start outside the bands so the first draw sets both bounds.
            float min = 1, max = 0;
            for (int i = 0; i < 3000; i++) {
                float b = m.randomBonus(c[0]);
                min = Math.min(min, b);
                max = Math.max(max, b);
            }
            assertEquals("min at " + c[0], c[1], min, 0.0001f);
            assertEquals("max at " + c[0], c[2], max, 0.0001f);
        }
    }

    @Test
    public void loadErrorToastsAndALaterShowReloadsAndShows() throws Exception {
        AdRewardManager m = AdRewardManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // No ad is loaded yet, so showing only toasts the loading message.
        m.showRewardVideo();
        idle(0);
        assertEquals("广告加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Makes the next load fail with this text, which the manager toasts.
        TTAdSdk.nextLoadError = "no ad to fill";
        m.loadRewardVideo(false);
        idle(0);
        assertEquals("no ad to fill", ShadowToast.getTextOfLatestToast());
        assertNull(m.rewardVideoAd);
        int shown = TTRewardVideoAd.shown;
        int toasts = ShadowToast.shownToastCount();
        // After a failed load, show loads and plays an ad without another toast.
        m.showRewardVideo();
        idle(0);
        assertEquals(shown + 1, TTRewardVideoAd.shown);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // and keeps a fresh ad for the next show
        assertNotNull(m.rewardVideoAd);
    }

    @Test
    public void downloadTipRepeatsWhileVideoShowsAndStopsOnClose() throws Exception {
        AdRewardManager m = loaded();
        // A 12-second video: the tip toasts at 0, 5 and 10 seconds, so the count is +1 at 0 s and
        // 4 s, +2 at 5 s and +3 at 10 s, and it stays +3 through 40 s, after the close.
        TTAdSdk.videoMillis = 12000;
        int toasts = ShadowToast.shownToastCount();
        m.showRewardVideo();
        idle(0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(TIP, ShadowToast.getTextOfLatestToast());
        idle(4);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        idle(1);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        idle(5);
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        idle(30);
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }

    @Test
    public void managerShowsOnTheActivityThatAsksNotADestroyedOne() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        AdRewardManager.getInstance(first.get());
        // getInstance called with a live activity must switch the manager to that activity.
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, AdRewardManager.getInstance(second).context);
    }
}
