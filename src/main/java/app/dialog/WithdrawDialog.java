/*
 * A dialog that shows the withdraw layout on a transparent window background and wires its close
 * icon to a PopupCloseListener holding this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gamekimi.dfsa73602.R;

/**
 * 提现提示
 */
public class WithdrawDialog extends Dialog {

    public ImageView closeButton;

    public WithdrawDialog(@NonNull Activity ctx) {
        super(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw);
        // Clears the default window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // closeButton is set only in onCreate, so it stays null until the dialog is first shown.
        closeButton = this.findViewById(R.id.id_iv_withdraw_close);
        closeButton.setOnClickListener(new PopupCloseListener(this));
    }
}
