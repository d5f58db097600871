/*
 * When the dialog it is attached to is dismissed, it draws a random bonus from AdRewardManager
 * based on the user's current amount. It shows that bonus in the result dialog with a fixed hint,
 * then reports the amount plus the bonus to UserApi.setScreenState.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import app.dialog.RewardResultDialog;
import app.user.AdRewardManager;
import app.user.UserApi;

import com.mirorel.bbbql.ui.fragments.MTaskFragment.ScreenTaskHolder.DialogHolder;

public class RewardDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHolder outerHolder;
    public final RewardResultDialog dialog;

    public RewardDismissListener(DialogHolder outerHolder, RewardResultDialog dialog) {
        this.outerHolder = outerHolder;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        float reward = AdRewardManager.getInstance(
                outerHolder.holder.fragment.context).randomBonus(
                outerHolder.holder.fragment.user.getAmount());
        this.dialog.show();
        TextView hintText = this.dialog.hintText;
        if (hintText != null) {
            hintText.setText("放映厅任务完成");
        }
        this.dialog.showMoney(reward);
        // The result dialog's own dismiss listener is cleared, so closing the result dialog runs
        // no further dismiss handling.
        this.dialog.setOnDismissListener(null);
        // The value sent is the cached amount plus the bonus, so 3.2 plus 0.5 sends 3.7.
        UserApi.getInstance().setScreenState(
                outerHolder.holder.fragment.user.getAmount() + reward,
                null);
    }
}
