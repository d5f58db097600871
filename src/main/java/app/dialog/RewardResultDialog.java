/*
 * Reward result popup that shows an amount and, when its go area is tapped, plays the next ad. A
 * persisted videoCount picks the ad type by parity. Even counts play a reward video; odd counts
 * play a loaded full-screen video or fall back to a reward video. Both ad paths write the reported
 * amount back into this same dialog and show it again, at times followed by the egg tapping game.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.gamekimi.dfsa73602.R;

import java.text.DecimalFormat;

import app.user.AdRewardManager;
import app.user.FullScreenListener;
import app.user.RewardAdInteractionListener;
import app.util.SpUtils;
import common.text.TextFormatter;

public class RewardResultDialog extends Dialog implements View.OnClickListener{

    public TextView moneyText;
    public TextView hintText;
    public ImageView closeButton;
    public ImageView closeButton2;
    public LinearLayout goLayout;
    /**
     * Used for AdRewardManager lookups and, on the full-screen path, cast to Activity.
     */
    public Context context;

    public RewardResultDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Formats two decimals between a plus sign and 元: 1.88 gives +1.88元 and 0 gives +0.00元. Does
     * nothing until onCreate has bound moneyText.
     */
    public void showMoney(float money){
        if(moneyText != null)
            moneyText.setText(TextFormatter.newBuilder("+").append(new DecimalFormat("0.00").format(money)).append("元").toString());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any tap on the three clickable views closes the dialog first; only the go area goes on
        // to play an ad.
        super.dismiss();
        if(v == goLayout){
            // The count is read and count + 1 is stored at once, so the branch below and the ad
            // callbacks use the old value. A stored 0 becomes 1 and takes the even branch.
            int videoCount = SpUtils.getInstance().preferences.getInt("videoCount", 0);
            SpUtils.getInstance().preferences.edit().putInt("videoCount", videoCount + 1).apply();

            //根据会调次数奇偶来判断是否加载插屏
            int counts = videoCount % 2;
            if(counts == 0){//偶数次
                SpUtils.getInstance().preferences.edit().putBoolean("isRewardVideo", false).apply();
                requestRewardVideo(videoCount);
            } else if(counts == 1){//奇数次，使用插屏广告
                SpUtils.getInstance().preferences.edit().putBoolean("isRewardVideo", true).apply();
                // The (Activity) cast below requires this dialog to have been built with an
                // Activity context.
                if (AdRewardManager.getInstance(context).fullScreenAd != null) {
                    AdRewardManager.getInstance(context).fullScreenAd.
                            setFullScreenVideoAdInteractionListener(new FullScreenListener(AdRewardManager.getInstance(context), new RewardCallback(this, videoCount)));
                    AdRewardManager.getInstance(context).fullScreenAd.showFullScreenVideoAd((Activity)context,
                            TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Cleared after showing so the same full-screen ad is not shown twice; a new
                    // one is loaded only on the fallback path.
                    AdRewardManager.getInstance(context).fullScreenAd = null;
                } else {
                    // With no full-screen ad loaded, a reward video plays instead and a
                    // full-screen ad is loaded for a later odd count.
                    requestRewardVideo(videoCount);
                    //重新请求广告
                    AdRewardManager.getInstance(context).loadFullScreenVideo();
                }
            }else {
                // videoCount % 2 is only 0 or 1 for counts of zero or more, so this branch runs
                // only for a negative stored count.
                requestRewardVideo(videoCount);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comlete);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hintText = this.findViewById(R.id.tv_hint);
        moneyText = this.findViewById(R.id.tv_money);
        closeButton = this.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        closeButton2 = this.findViewById(R.id.img_close2);
        closeButton2.setOnClickListener(this);
        goLayout= this.findViewById(R.id.linear_go);
        goLayout.setOnClickListener(this);
        // The banner is loaded each time the dialog's content is created.
        bannerContainer = this.findViewById(R.id.banner_container);
        AdRewardManager.getInstance(context).loadBannerAd(bannerContainer, "YOUR_BANNER_AD_ID");
    }

    /**
     * Plays a reward video for the given pre-increment count. The listener is set only when a
     * video ad is loaded, but showRewardVideo is called regardless.
     */
    public final void requestRewardVideo(int videoCount) {
        if (AdRewardManager.getInstance(context).rewardVideoAd != null)
            AdRewardManager.getInstance(context).rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(
                AdRewardManager.getInstance(context), new AdRewardManager.RewardAdAdapter(){
            @Override
            public void onRewarded(float money) {
                if(hintText != null)
                    hintText.setText("完成视频广告奖励任务");
                showMoney(money);
                // Shows this dialog again, with the new hint and amount, after onClick closed it
                // before the ad started.
                show();

                // Holds for even counts, so the even branch always opens the egg game, while the
                // odd-count fallback (count 1, 3 and so on) never does.
                if((videoCount + 1) == 1 || (videoCount + 1) % 2 == 1)
                    new ClickEggDialog(context).show();
            }

            @Override
            public void onAdVideoBarClick() {
                adClicked = true;
            }
        }
            ));
        AdRewardManager.getInstance(context).showRewardVideo();
    }
    public FrameLayout bannerContainer;
    /**
     * Set by either ad path when the ad's bar is tapped.
     */
    public boolean adClicked = false;
}
