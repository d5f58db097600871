/*
 * Rewarded-video listener for shop exchanges. Finishing a video adds one to the user's shop watch
 * count on the server instead of paying cash. After the server answers, the returned user is
 * cached and the callback gets onRewarded(0); ShopRewardCallback, for example, then reads the new
 * count from UserCache. Close and video error preload the next ad.
 */
package app.user;

import android.widget.Toast;

import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.bean.UserBean;

/**
 * 商品兑换激励广告交互监听
 */
public class ShopExchangeRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdRewardManager manager;
    public final AdRewardManager.RewardAdAdapter callback;

    public ShopExchangeRewardListener(AdRewardManager manager, AdRewardManager.RewardAdAdapter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {
        callback.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        manager.loadRewardVideo(false);
    }

    @Override
    public void onVideoComplete() {
        // Cleared so that showRewardVideo will not replay the finished ad.
        manager.rewardVideoAd = null;
        final UserBean user = UserCache.getInstance().getUser();
        if (user != null) {
            // For example, shopcou 2 sends 3. Once the count reaches the item's cou,
            // ShopClickListener opens OrderActivity instead of the dialog.
            UserApi.getInstance().reportShopCount(user.getShopcou() + 1, new JsonCallback<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    if (data != null) {
                        UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                    }
                    // The amount is 0 because this flow counts watches rather than paying cash.
                    callback.onRewarded(0);
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure the count is not raised and the callback is not called.
                    ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
                }
            });
        }
    }

    @Override
    public void onVideoError() {
        manager.loadRewardVideo(false);
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
