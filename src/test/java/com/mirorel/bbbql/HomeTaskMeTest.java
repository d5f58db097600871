/*
 * Drives the main screen through its home, task and me tabs against the inherited test server,
 * checking both server credits and what the tabs show. Each test seeds one user under key DK,
 * built by user(). It then launches MainActivity past the privacy step, waits until the user is
 * cached and both video ads are loaded, switches tabs and returns the fragment. Helpers read the
 * balance back from the server and format amounts the way the reward dialogs print them. The last
 * tests cover sign-in cells, withdraw rules and views built in code.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RewardResultDialog;
import app.dialog.TaskBeforeDialog;
import app.dialog.WithdrawDialog;
import app.user.AdRewardManager;
import app.user.UserCache;
import app.util.SpUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gamekimi.dfsa73602.R;
import com.google.gson.JsonParser;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;
import com.mirorel.bbbql.ui.fragments.MeFragment;
import com.mirorel.bbbql.weight.CustomTextView;
import com.mirorel.bbbql.weight.MTaskItemView;
import com.mirorel.bbbql.weight.MeSignInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTaskMeTest extends AppTestBase {
    /**
     * Key under which the server stores the test user; every test reads credits back through it.
     */
    static final String DK = "unknown";
    MainActivity main;

    /**
     * Only amount, totalcou, todaystate and lxqdstate vary; the video, shop and screen counters
     * and flags start at zero. The float is appended as Java prints it, so 60 becomes 60.0, which
     * the me tab later shows unchanged.
     */
    static String user(float amount, int totalcou, int todaystate, int lxqdstate) {
        return "{\"dk\":\"" + DK + "\",\"amount\":" + amount + ",\"videocou\":0,\"shopcou\":0,\"screencou\":0,\"totalcou\":"
                + totalcou + ",\"todaystate\":" + todaystate + ",\"lxqdstate\":" + lxqdstate + ",\"qdtixing\":0,\"screenstate\":0}";
    }

    /** Main screen for a user made on the server; returns once the app cached it and both videos loaded. */
    <T extends Fragment> T start(String user, int tab, Class<T> type) throws Exception {
        StartTest.agreePrivacy();
        SpUtils.getInstance().putBoolean("spf_get_newcommer_reward", true);
        // The server answers for DK with this object, and credits applied later are read back from
        // the same record.
        server.users.put(DK, JsonParser.parseString(user).getAsJsonObject());
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Both ads must be ready because the tests play reward and full-screen videos right after
        // start.
        waitUntil(() -> UserCache.getInstance().getUser() != null && AdRewardManager.instance.rewardVideoAd != null
                && AdRewardManager.instance.fullScreenAd != null);
        main.getTabLayout().setCurrentTab(tab);
        waitUntil(() -> true);
        // Returns the first attached fragment of the requested type; the AssertionError names the
        // type when none is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    static float amount() {
        // Read from the server record rather than the app cache, so it reflects only what the
        // server credited.
        return server.user(DK).get("amount").getAsFloat();
    }

    static String money(float m) {
        // Matches the reward dialog's text: money(0.3f) gives "+0.30元".
        return "+" + new DecimalFormat("0.00").format(m) + "元";
    }

    static void assertResult(RewardResultDialog d, String hint, String money) {
        assertTrue(d.isShowing());
        assertEquals(hint, d.hintText.getText().toString());
        assertEquals(money, d.moneyText.getText().toString());
    }

    /**
     * Clicks, lets queued work run, then returns the text of the most recent toast.
     */
    static String toastAfter(View v) throws Exception {
        v.performClick();
        waitUntil(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeJobVideoPaysBonusAndRemovesOnlyItsRow() throws Exception {
        HomeFragment home = start(user(0, 0, 0, 0), 0, HomeFragment.class);
        RecyclerView rv = home.getView().findViewById(R.id.rv_home);
        // Position 1 holds the job whose reward reads +¥1.20; the same amount appears in the
        // confirmation dialog.
        MTaskItemView row = (MTaskItemView) rv.getChildAt(1);
        assertEquals("填写问卷调查", row.titleView.getText().toString());
        assertEquals("+¥1.20", row.moneyView.getText().toString());
        row.getRightBtn().performClick();
        TaskBeforeDialog before = (TaskBeforeDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.20", before.rewardText.getText().toString());
        // Confirming closes the dialog and plays the video; on completion the server adds a bonus
        // and counts one video.
        before.confirmButton.performClick();
        assertFalse(before.isShowing());
        waitUntil(() -> home.rewardDialog != null && home.rewardDialog.isShowing());
        float bonus = amount();
        // The bonus is checked only against a range, from 0.1 up to but not including 0.5.
        assertTrue(bonus >= 0.1f && bonus < 0.5f);
        assertEquals(1, server.user(DK).get("videocou").getAsInt());
        assertResult(home.rewardDialog, "完成视频广告奖励任务", money(bonus));
        // Waits until layout has settled on five rows; the titles show that only the clicked job
        // was removed.
        waitUntil(() -> rv.getChildCount() == 5 && !rv.isLayoutRequested());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) titles.add(((MTaskItemView) rv.getChildAt(i)).titleView.getText().toString());
        assertEquals(Arrays.asList("浏览商品30秒", "试玩小游戏", "阅读资讯文章", "下载体验应用", "关注商家店铺"), titles);

        // skipped video: the full-video hint, nothing paid, no row removed
        home.rewardDialog.closeButton.performClick();
        // The full-screen ad reference is set again before the second job is started.
        waitUntil(() -> AdRewardManager.instance.fullScreenAd != null);
        // The next video ends skipped: the dialog shows the full-video hint with +0.00元, jobs stay
        // at five, and the balance keeps the earlier bonus.
        TTAdSdk.skipNextVideo = true;
        ((MTaskItemView) rv.getChildAt(1)).getRightBtn().performClick();
        before = (TaskBeforeDialog) ShadowDialog.getLatestDialog();
        // The row that moved up to position 1 offers 2.00.
        assertEquals("2.00", before.rewardText.getText().toString());
        before.confirmButton.performClick();
        waitUntil(() -> home.rewardDialog.isShowing());
        assertResult(home.rewardDialog, "需要观看完整视频才能获得奖励", "+0.00元");
        assertEquals(5, home.jobs.size());
        assertEquals(bonus, amount(), 0f);
    }

    @Test
    public void taskTabSignInContinuousSignInAndScreeningRoom() throws Exception {
        MTaskFragment task = start(user(0, 0, 0, 0), 1, MTaskFragment.class);
        assertFalse(task.isHidden());
        assertEquals("签到", task.signRow.getRightBtn().getText().toString());
        task.signRow.getRightBtn().performClick();
        waitUntil(() -> task.resultDialog != null && task.resultDialog.isShowing());
        assertEquals(1, server.user(DK).get("totalcou").getAsInt());
        // Plain sign-in raises totalcou on the server but pays +0.00元.
        assertResult(task.resultDialog, "签到成功", "+0.00元");
        assertEquals("已签到", task.signRow.getRightBtn().getText().toString());
        task.resultDialog.closeButton.performClick();

        assertEquals("看视频", task.signLxRow.getRightBtn().getText().toString());
        task.signLxRow.getRightBtn().performClick();
        // Waits for both the dialog and the button's new label before reading the server.
        waitUntil(() -> task.resultDialog.isShowing() && "已签到".equals(task.signLxRow.getRightBtn().getText().toString()));
        assertEquals(1, server.user(DK).get("lxqdstate").getAsInt());
        // The balance started at zero, so after the continuous sign-in it equals the amount that
        // dialog shows.
        float afterLx = amount();
        assertTrue(afterLx > 0);
        assertResult(task.resultDialog, "连续签到成功", money(afterLx));
        task.resultDialog.closeButton.performClick();

        // The screening row needs a loaded reward video.
        waitUntil(() -> AdRewardManager.instance.rewardVideoAd != null);
        task.screenRow.getRightBtn().performClick();
        waitUntil(() -> task.resultDialog.isShowing());
        float afterVideo = amount();
        // The dialog's amount is the balance rise since the continuous sign-in.
        assertResult(task.resultDialog, "完成视频广告奖励任务", money(afterVideo - afterLx));
        // Closing the video result finishes the screening task: screenstate becomes 1 and the same
        // dialog shows a second credit, measured from the balance after the video.
        task.resultDialog.closeButton.performClick();
        waitUntil(() -> server.user(DK).get("screenstate").getAsInt() == 1);
        assertResult(task.resultDialog, "放映厅任务完成", money(amount() - afterVideo));
        assertTrue(amount() > afterVideo);
    }

    @Test
    public void meTabWithdrawDialogRecordToastAndSignInTextSwitchesTab() throws Exception {
        // Tab 4 is the me tab; a balance of 60 with 5 sign-ins opens the withdraw dialog below.
        MeFragment me = start(user(60, 5, 0, 0), 4, MeFragment.class);
        assertEquals("60.0", me.mTvMoney.getText().toString());
        me.mCtConfirm.performClick();
        WithdrawDialog dialog = (WithdrawDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
        // With no records, tapping the record view only shows a toast.
        assertEquals("暂无提现记录", toastAfter(me.mTvWithdrawRecord));

        assertEquals("今日未签到，快去签到吧~", me.mTvMeUnSign.getText().toString());
        // For a user not signed in today, the text switches to the task tab (index 1) and hides
        // this fragment.
        me.mTvMeUnSign.performClick();
        waitUntil(me::isHidden);
        assertEquals(1, main.getTabLayout().getCurrentTab());
        // Once the cached user is signed in today, the same text goes to tab 0, and the assertion
        // right after the click shows the switch has already happened.
        UserCache.getInstance().saveUser(user(60, 5, 1, 1));
        me.mTvMeUnSign.performClick();
        assertEquals(0, main.getTabLayout().getCurrentTab());
    }

    @Test
    public void withdrawRulesByAmountSignInsAndBalance() throws Exception {
        MeFragment me = start(user(60, 4, 0, 0), 4, MeFragment.class);
        // With balance 60 but totalcou 4, the sign-in message is shown; with totalcou 5 but
        // balance 4, the amount message is shown and no withdraw dialog opens.
        assertEquals("签到次数不够！", toastAfter(me.mCtConfirm));
        UserCache.getInstance().saveUser(user(4, 5, 0, 0));
        assertEquals("提现金额不足！", toastAfter(me.mCtConfirm));
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithdrawDialog);
        // Choosing the fifty option sets withdrawAmount to 50; with balance 60 and totalcou 0 the
        // dialog then opens.
        me.mRlWithdrawFifty.performClick();
        assertEquals(50, me.withdrawAmount);
        UserCache.getInstance().saveUser(user(60, 0, 0, 0));
        me.mCtConfirm.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * One token per cell, separated by spaces: C for a visible complete icon, P for visible
     * pending text, G for a visible pending icon. Letters are concatenated when several views show
     * at once.
     */
    static String cells(MeFragment me) {
        StringBuilder s = new StringBuilder();
        for (MeSignInfo c : new MeSignInfo[]{me.mMeSignInfo1, me.mMeSignInfo2, me.mMeSignInfo3, me.mMeSignInfo4, me.mMeSignInfo5}) {
            s.append(c.completeIcon.getVisibility() == View.VISIBLE ? "C" : "")
                    .append(c.uncompleteTextView.getVisibility() == View.VISIBLE ? "P" : "")
                    .append(c.uncompleteIcon.getVisibility() == View.VISIBLE ? "G" : "").append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void signCellsFollowTotalAndToday() throws Exception {
        MeFragment me = start(user(0, 0, 0, 0), 4, MeFragment.class);
        // Each case gives totalcou, todaystate and the expected cells. With total 2, a user signed
        // today gets C C then P at the third cell; one not signed today gets C then P at the
        // second.
        String[][] cases = {{"5", "0", "C C C C C"}, {"0", "0", "P G G G G"}, {"2", "1", "C C P G G"}, {"2", "0", "C P G G G"}};
        for (String[] c : cases) {
            UserCache.getInstance().saveUser(user(0, Integer.parseInt(c[0]), Integer.parseInt(c[1]), 0));
            // Called after each save so the cells reflect the newly cached user.
            me.refreshSignState();
            assertEquals(c[0] + "/" + c[1], c[2], cells(me));
        }
    }

    @Test
    public void meViewsWorkWhenMadeInCodeOrGivenAShapeIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with only a context, not inflated, the cell still sets its day text and shows the
        // complete icon.
        MeSignInfo cell = new MeSignInfo(activity);
        cell.setSignDay("第一天");
        cell.showCompletedState();
        assertEquals("第一天", cell.signDayView.getText().toString());
        assertEquals(View.VISIBLE, cell.completeIcon.getVisibility());
        // Giving iconDrawable a shape drawable still yields one ImageSpan within the first six
        // characters of the text.
        CustomTextView text = new CustomTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.iconDrawable, "@drawable/signinfo_gary").build());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, 6, ImageSpan.class).length);
    }
}
