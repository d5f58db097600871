/*
 * Scratch-card result popup. On creation it shows a bonus from AdRewardManager.randomBonus based
 * on the cached balance, and its claim button closes it and plays a reward video. When the ad
 * reports a reward, a new RewardResultDialog shows the ad's amount, which need not match the
 * figure shown here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirorel.bbbql.bean.UserBean;
import com.gamekimi.dfsa73602.R;

import java.text.DecimalFormat;

import app.user.AdRewardManager;
import app.user.RewardAdInteractionListener;
import app.user.UserCache;

public class ScratchResultDialog extends Dialog implements View.OnClickListener {

    public TextView moneyText;
    public TextView claimButton;
    public Context context;

    public ScratchResultDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Closes before the ad starts; the listener is installed only if a video ad is loaded,
        // while showRewardVideo runs either way.
        dismiss();

        if (AdRewardManager.getInstance(context).rewardVideoAd != null)
            AdRewardManager.getInstance(context).rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(
                AdRewardManager.getInstance(context), new AdRewardManager.RewardAdAdapter(){
        @Override
        public void onRewarded(float money) {
            RewardResultDialog dialog = new RewardResultDialog(context);
            // show() comes before showMoney because moneyText is bound in onCreate, which the
            // first show triggers; the hint is left as the layout sets it.
            dialog.show();
            dialog.showMoney(money);
        }

        @Override
        public void onAdVideoBarClick() {
        }
    }
            ));
        AdRewardManager.getInstance(context).showRewardVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scratch_result);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        moneyText = this.findViewById(R.id.tv_money);
        claimButton = this.findViewById(R.id.tv_lingqu);
        claimButton.setOnClickListener(this);

        //显示默认奖励
        UserBean user = UserCache.getInstance().getUser();
        // With no cached user the amount text keeps its layout value.
        if(user != null) {
            float reward = AdRewardManager.getInstance(context).randomBonus(user.getAmount());
            // Two decimals then 元, so a bonus of 0.5 shows 0.50元.
            moneyText.setText(new DecimalFormat("0.00").format(reward) + "元");
        }

        bannerContainer = this.findViewById(R.id.banner_container);
        AdRewardManager.getInstance(context).loadBannerAd(bannerContainer, "YOUR_BANNER_AD_ID");
    }
    public FrameLayout bannerContainer;
}
