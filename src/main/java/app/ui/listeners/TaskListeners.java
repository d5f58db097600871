/*
 * Holds a listener for the task dialog that keeps the RewardClickListener it was created with.
 */
package app.ui.listeners;

import app.dialog.TaskBeforeDialog;

/**
 * 任务弹窗的监听
 */
public class TaskListeners {

    // 确认时经 outer.holder.fragment 提交任务
    public static class ConfirmTaskListener implements TaskBeforeDialog.TaskListener {
        public final RewardClickListener outer;

        public ConfirmTaskListener(RewardClickListener outer) {
            this.outer = outer;
        }
    }
}
