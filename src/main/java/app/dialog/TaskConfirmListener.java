/*
 * Confirm handler that, once the dialog has a listener, dismisses the dialog and submits through
 * the listener's fragment.
 */
package app.dialog;

import android.view.View;

import app.ui.listeners.TaskListeners;

public class TaskConfirmListener implements View.OnClickListener {
    public final TaskBeforeDialog dialog;

    public TaskConfirmListener(TaskBeforeDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored and the dialog stays open; the listener must be a
        // ConfirmTaskListener, or the cast fails.
        if(dialog.listener != null){
            dialog.dismiss();
            ((TaskListeners.ConfirmTaskListener) dialog.listener).outer.holder.fragment.submit();
        }
    }
}
