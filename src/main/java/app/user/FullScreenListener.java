/*
 * Listener for full-screen video ads. It runs the manager's repeating download tip while the ad is
 * on screen and pays a random bonus when the video finishes. On completion it reports the new
 * balance and a watch count one higher to UserApi, stores the returned user in UserCache, and only
 * then notifies the callback; if the request fails, the callback is not called. Closing the ad
 * stops the tip and loads the next full-screen ad.
 */
package app.user;

import android.util.Log;
import android.widget.Toast;

import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.mirorel.bbbql.bean.UserBean;

/**
 * 全屏视频广告事件监听器
 */
public class FullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdRewardManager manager;
    public final AdRewardManager.RewardAdListener callback;

    public FullScreenListener(AdRewardManager manager, AdRewardManager.RewardAdListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        // A zero delay starts the tip loop at once; tipRunnable then reposts itself every five
        // seconds.
        manager.handler.postDelayed(manager.tipRunnable, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        manager.videoBarClicked = true;
        if (callback != null) callback.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        // Without this the tip would keep reposting after the ad has closed.
        manager.handler.removeCallbacks(manager.tipRunnable);
        // Calling the singleton with manager.context also resets the singleton's context to that
        // value.
        AdRewardManager.getInstance(manager.context).loadFullScreenVideo();
    }

    @Override
    public void onVideoComplete() {
        final UserBean user = UserCache.getInstance().getUser();
        if (user != null) {
            // bonus is final so the anonymous callback reports the same value that was added to
            // the balance.
            final float bonus = AdRewardManager.getInstance(manager.context).randomBonus(user.getAmount());
            // The new total is computed on the client from the cached amount: for example, 12.5
            // plus a 0.07 bonus is sent as 12.57.
            UserApi.getInstance().reportVideoReward(user.getAmount() + bonus, user.getVideocou() + 1, new JsonCallback<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    if (data != null) {
                        UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                    }
                    if (callback != null) callback.onRewarded(bonus);
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
                }
            });
            // Logs the bonus as soon as the request is sent, before the server answers.
            Log.e("money", "" + bonus);
        }
    }

    @Override
    public void onSkippedVideo() {
        if (callback != null) callback.onSkipped();
    }
}
