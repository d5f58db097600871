/*
 * Relays rewarded-ad events for one job row back to a HomeFragment. A reward goes to
 * HomeFragment.onRewardEarned together with the stored row position. A click on the ad's video bar
 * sets the fragment's adVideoClicked flag. A skip shows the fragment's result dialog with zero
 * money.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.dialog.RewardResultDialog;
import app.user.AdRewardManager;

import com.mirorel.bbbql.ui.fragments.HomeFragment;

public class AdRewardCallback implements AdRewardManager.RewardAdListener {
    public final HomeFragment fragment;
    public final int position;

    public AdRewardCallback(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onRewarded(float reward) {
        HomeFragment.onRewardEarned(fragment, position, reward);
    }

    @Override
    public void onAdVideoBarClick() {
        fragment.adVideoClicked = true;
    }

    @Override
    public void onSkipped() {
        // The result dialog is created on the first skip and reused afterwards, and hintText is
        // null-checked before the fixed hint is set.
        if (fragment.rewardDialog == null) fragment.rewardDialog = new RewardResultDialog(fragment.context);
        fragment.rewardDialog.show();
        TextView hintText = fragment.rewardDialog.hintText;
        if (hintText != null) {
            hintText.setText("需要观看完整视频才能获得奖励");
        }
        fragment.rewardDialog.showMoney(0f);
    }
}
