/*
 * Newcomer-package popup with two image buttons. NewcomerCloseListener only dismisses it.
 * NewcomerGetListener uses rewardReady to choose between crediting the balance directly and
 * playing a reward video.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gamekimi.dfsa73602.R;

public class NewcomerDialog extends Dialog{

    public Activity activity;
    public ImageView closeButton;
    public ImageView getButton;
    /**
     * Fixed at construction; true sends the get button down the direct-credit path.
     */
    public boolean rewardReady = false;
    public NewcomerDialog(@NonNull Activity ctx, boolean rewardReady) {
        super(ctx);
        // Kept so reward dialogs opened after this one is dismissed still have an Activity to
        // attach to.
        this.activity = ctx;
        this.rewardReady = rewardReady;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newcomer_package);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeButton = this.findViewById(R.id.id_newcommer_close);
        getButton = this.findViewById(R.id.id_newcommer_get);
        closeButton.setOnClickListener(new NewcomerCloseListener(this));
        getButton.setOnClickListener(new NewcomerGetListener(this));
    }
}
