/*
 * Main rewarded-video listener. It logs show, close and complete events to Umeng analytics, runs
 * the manager's download tip loop while the ad is open, and pays a random bonus when the video
 * completes. The bonus flow reads the cached user, reports the balance plus the bonus and a watch
 * count one higher through UserApi, caches the returned user, and then passes the bonus to the
 * callback; on failure it only shows a toast. Close and video error both preload the next ad
 * through loadRewardVideo(false).
 */
package app.user;

import android.util.Log;
import android.widget.Toast;

import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.application.VoApplication;
import com.mirorel.bbbql.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 激励视频广告交互监听
 */
public class RewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdRewardManager manager;
    public final AdRewardManager.RewardAdAdapter callback;

    public RewardAdInteractionListener(AdRewardManager manager, final AdRewardManager.RewardAdAdapter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        MobclickAgent.onEvent(VoApplication.instance, "video_show", "视频广告展示次数");
        // A zero delay starts the repeating five-second tip at once.
        manager.handler.postDelayed(manager.tipRunnable, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        manager.videoBarClicked = true;
        // callback must be non-null here, since it is called without a check.
        callback.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        // Stops the tip loop started in onAdShow.
        manager.handler.removeCallbacks(manager.tipRunnable);
        MobclickAgent.onEvent(VoApplication.instance, "video_close", "视频广告关闭");
        manager.loadRewardVideo(false);
    }

    @Override
    public void onVideoComplete() {
        MobclickAgent.onEvent(VoApplication.instance, "video_complete", "视频广告完成");
        // Cleared so that showRewardVideo cannot replay the finished ad before the next load
        // arrives.
        manager.rewardVideoAd = null;
        final UserBean user = UserCache.getInstance().getUser();
        if (user != null) {
            final float bonus = manager.randomBonus(user.getAmount());
            // For example, amount 8.0, videocou 4 and a bonus of 0.3 send 8.3 and 5.
            UserApi.getInstance().reportVideoReward(user.getAmount() + bonus, user.getVideocou() + 1, new JsonCallback<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    if (data != null) {
                        UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                    }
                    callback.onRewarded(bonus);
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
                }
            });
            // Logged when the request is sent, before the server replies.
            Log.e("money", "" + bonus);
        }
    }

    @Override
    public void onVideoError() {
        // A failed video triggers a fresh load so the next show request has an ad.
        manager.loadRewardVideo(false);
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
