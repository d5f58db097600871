/*
 * Full-screen tapping game dialog: each tap adds 10 to a progress bar and a once-per-second tick
 * takes 10 away. EggClickListener starts the tick on the first tap and closes the dialog when a
 * tap lands while the bar reads 100. The tick arrives at timerHandler as messages, so the shared
 * progress field is written in two places: the click listener and the handler.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.gamekimi.dfsa73602.R;

public class ClickEggDialog extends Dialog {

    public ImageView clickButton;
    public ProgressBar progressBar;
    /**
     * Tap score mirrored into progressBar; written by EggClickListener on taps and by timerHandler
     * on ticks.
     */
    public int progress = 0;
    /**
     * Set on the first tap so only one timer is created per dialog; nothing here sets it back to
     * false.
     */
    public boolean running = false;
    /**
     * Milliseconds between the two most recent taps; a lastClickTime of 0 means no tap has been
     * seen yet.
     */
    public long clickInterval;
    public long lastClickTime = 0L;


    /**
     * The no-argument Handler runs messages on the looper of the thread that builds the dialog.
     * Each what == 1 message takes 10 off progress, so 30 reaches 0 after three ticks. Once
     * progress is at or below 0, it only pins the bar to 0.
     */
    @SuppressLint("HandlerLeak")
    public final Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (progress <= 0) {
                    progressBar.setProgress(0);
                } else {
                    progress -= 10;
                    progressBar.setProgress(progress);
                    if (progress <= 0) {
                        Log.i("ClickEggDialog", "游戏结束");
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    public ClickEggDialog(@NonNull Context context) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_click_egg);
        // An outside touch dismisses the dialog, which also fires the dismiss listener that
        // EggClickListener installs to cancel its timer.
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Stretch the window to the full screen; the transparent background set above keeps the
        // default dialog frame from showing.
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(param);
        clickButton = this.findViewById(R.id.id_iv_clickbtn);
        progressBar = this.findViewById(R.id.iv_progressBar);


        // Views are bound first because EggClickListener reads progressBar on every tap.
        clickButton.setOnClickListener(new EggClickListener(this));

    }

}
