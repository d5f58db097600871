/*
 * Handles the newcomer get button in one of two ways, chosen by the dialog's rewardReady flag.
 * When the flag is set, it sends the server the cached balance plus 1.88, stores the returned
 * user, marks the newcomer reward as taken and shows a RewardResultDialog. Otherwise it plays a
 * reward video and shows whatever amount the ad reports.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.mirorel.bbbql.bean.UserBean;

import app.user.AdRewardManager;
import app.user.RewardAdInteractionListener;
import app.user.UserApi;
import app.user.UserCache;
import app.util.JsonCallback;
import app.util.ToastUtils;
import common.util.JsonUtil;

public class NewcomerGetListener implements View.OnClickListener{

    public final NewcomerDialog dialog;

    public NewcomerGetListener(NewcomerDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.rewardReady){
            if (UserCache.getInstance().getUser() != null) {
                // The value sent is the new total, not the increment: a cached amount of 5.00
                // sends 6.88. With no cached user nothing is sent, yet the dialog is still
                // dismissed below.
                UserApi.getInstance().addAmount(UserCache.getInstance().getUser().getAmount() + 1.88f, new JsonCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean response) {
                        if (response != null) {
                            UserCache.getInstance().saveUser(JsonUtil.toJson(response));
                        }
                        // Marked even when the response body is null, so a successful call alone
                        // counts as claimed.
                        UserCache.getInstance().markNewcomerRewarded();
                        RewardResultDialog dialog = new RewardResultDialog(NewcomerGetListener.this.dialog.activity);
                        // show() comes before the text calls because the result dialog binds
                        // hintText and moneyText in onCreate, which the first show triggers. The
                        // local name hides the field, hence NewcomerGetListener.this.dialog.
                        dialog.show();
                        if(dialog.hintText != null)
                            dialog.hintText.setText("完成新用户奖励任务");
                        //显示默认奖励金额
                        dialog.showMoney(1.88f);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            // The interaction listener is installed only when a video ad is loaded, but
            // showRewardVideo below is called either way.
            if (AdRewardManager.getInstance(dialog.activity).rewardVideoAd != null)
                AdRewardManager.getInstance(dialog.activity).rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(
                    AdRewardManager.getInstance(dialog.activity), new AdRewardManager.RewardAdAdapter(){
                @Override
                public void onRewarded(float money) {
                    RewardResultDialog dialog = new RewardResultDialog(NewcomerGetListener.this.dialog.activity);
                    dialog.show();
                    if(dialog.hintText != null)
                        dialog.hintText.setText("完成视频广告奖励任务");
                    dialog.showMoney(money);
                }

                @Override
                public void onAdVideoBarClick() {
                }
            }
                ));
            AdRewardManager.getInstance(dialog.activity).showRewardVideo();
        }
        // Dismissed at once on both paths, before the server replies or the ad ends, which is why
        // the callbacks use the stored Activity.
        dialog.dismiss();
    }

}
