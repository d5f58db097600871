/*
 * Popup shown before a task, with a reward text, a close icon wired to TaskCloseListener and a
 * confirm button wired to TaskConfirmListener. Confirming does nothing until listener has been
 * set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirorel.bbbql.weight.CustomTextView;
import com.gamekimi.dfsa73602.R;

public class TaskBeforeDialog extends Dialog{

    public TextView rewardText;
    public ImageView closeButton;
    public CustomTextView confirmButton;

    /**
     * Empty type used only for the listener field; TaskConfirmListener casts it to
     * TaskListeners.ConfirmTaskListener.
     */
    public interface TaskListener {
    }

    public TaskListener listener;
    public TaskBeforeDialog(@NonNull Activity ctx) {
        // The Activity is handed to Dialog only; no reference is kept here.
        super(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_before);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeButton  = this.findViewById(R.id.id_iv_close);
        confirmButton = this.findViewById(R.id.id_ct_confirm);
        rewardText  = this.findViewById(R.id.id_tv_reward);

        closeButton.setOnClickListener(new TaskCloseListener(this));
        confirmButton.setOnClickListener(new TaskConfirmListener(this));
    }
}
