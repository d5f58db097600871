/*
 * Handles a click on a job row. It records the row position in the fragment's removeIndex, then
 * opens a TaskBeforeDialog that shows the job's reward, with a confirm listener built from this
 * instance.
 */
package app.ui.listeners;

import android.view.View;

import app.dialog.TaskBeforeDialog;

import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.fragments.HomeFragment.JobItemHolder;

public class RewardClickListener implements View.OnClickListener {
    public final JobItemHolder holder;
    public final int position;
    public final PartTimeJob job;

    public RewardClickListener(JobItemHolder holder, int position, PartTimeJob job) {
        this.holder = holder;
        this.position = position;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.removeIndex = position;
        final TaskBeforeDialog dialog = new TaskBeforeDialog(holder.fragment.activity);
        dialog.show();
        float number = job.getRewardNum();
        // A literal "0" is appended to the float's text, so 1.5f shows as "1.50" and 2f shows as
        // "2.00".
        dialog.rewardText.setText(number + "0");
        dialog.listener = new TaskListeners.ConfirmTaskListener(this);
    }
}
