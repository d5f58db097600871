/*
 * On a click in the sign-in list, plays a rewarded video and, once the reward arrives, performs
 * the consecutive check-in through UserApi.checkInLx. The loaded TTRewardVideoAd gets an
 * interaction listener that wraps the manager and an inline RewardAdAdapter. That adapter's
 * onRewarded makes the server call, stores the returned user in UserCache and on the fragment,
 * refreshes the fragment's views and shows the result dialog with the reward amount.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.RewardResultDialog;
import app.user.AdRewardManager;
import app.user.RewardAdInteractionListener;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;

public class SignInClickListener implements View.OnClickListener {

    public final MTaskFragment.SignInAdapter adapter;

    public SignInClickListener(MTaskFragment.SignInAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AdRewardManager.RewardAdAdapter ad = new AdRewardManager.RewardAdAdapter() {
            @Override
            public void onRewarded(float reward) {
                // The check-in is requested only when a user is loaded and getLxqdstate() is 0. In
                // any other state the reward passes with no call and no dialog.
                if (adapter.fragment.user != null && adapter.fragment.user.getLxqdstate() == 0) {
                    UserApi.getInstance().checkInLx(new JsonCallback<UserBean>() {
                        @Override
                        public void onSuccess(UserBean data) {
                            if (data != null) {
                                UserCache.getInstance().saveUser(JsonUtil.toJson(data));
                                adapter.fragment.user = data;
                                adapter.fragment.updateViews();
                            }
                            // The dialog appears even when the server returned a null user; only
                            // the cache and view update are skipped. The amount shown is the ad
                            // reward, not a value from the response.
                            if (adapter.fragment.resultDialog == null) {
                                adapter.fragment.resultDialog = new RewardResultDialog(adapter.context);
                            }
                            adapter.fragment.resultDialog.show();
                            TextView hintText = adapter.fragment.resultDialog.hintText;
                            if (hintText != null) {
                                hintText.setText("连续签到成功");
                            }
                            adapter.fragment.resultDialog.showMoney(reward);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
                        }
                    });
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }
        };
        AdRewardManager manager = AdRewardManager.getInstance(adapter.context);
        TTRewardVideoAd rewardVideoAd = manager.rewardVideoAd;
        // When no ad is loaded, no interaction listener is attached, but showRewardVideo is still
        // called.
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(manager, ad));
        }
        AdRewardManager.getInstance(adapter.context).showRewardVideo();
    }
}
