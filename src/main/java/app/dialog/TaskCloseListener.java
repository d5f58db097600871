/*
 * Dismisses the TaskBeforeDialog it holds on click, without calling the dialog's listener.
 */
package app.dialog;

import android.view.View;

public class TaskCloseListener implements View.OnClickListener{
    public final TaskBeforeDialog dialog;

    public TaskCloseListener(TaskBeforeDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
