/*
 * Runs the ClickEggDialog tapping game: the first tap resets progress and starts a repeating
 * timer. Each tap then logs the time since the previous tap and adds 10 to progress.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class EggClickListener implements View.OnClickListener{

    public final ClickEggDialog dialog;

    public EggClickListener(ClickEggDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // This check runs before the current tap's increment, so the bar must already read 100;
        // the method keeps going after dismiss.
        if(dialog.progressBar.getProgress() == 100){
            dialog.dismiss();
        }
        if(!dialog.running){
            dialog.progress = 0;
            dialog.progressBar.setProgress(dialog.progress);
            dialog.running = true;
            //每秒通知一次，让进度回落，对话框关闭时停止
            final Timer timer = new Timer();
            // Dismissing cancels the timer; this replaces any dismiss listener set on the dialog
            // earlier.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    timer.cancel();
                }
            });
            // Fires immediately and then every 1000 ms on the timer's own thread, so it only posts
            // a message and leaves the view work to timerHandler.
            timer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    dialog.timerHandler.sendMessage(message);
                }
            },0,1000);
        }

        // Wall-clock milliseconds; the first tap only records its time, so clickInterval is set
        // from the second tap on.
        long clickTime = new Date().getTime();
        if (dialog.lastClickTime == 0) {
            dialog.lastClickTime = clickTime;
        } else {
            dialog.clickInterval = clickTime - dialog.lastClickTime;
            dialog.lastClickTime = clickTime;
        }

        // Example: from 0 a tap gives 10, and a tick before the next tap brings it back to 0.
        dialog.progress = dialog.progress + 10;
        dialog.progressBar.setProgress(dialog.progress);
    }
}
