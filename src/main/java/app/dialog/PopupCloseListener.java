/*
 * Click handler that dismisses the WithdrawDialog given at construction, with no other effect.
 */
package app.dialog;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener{
    public final WithdrawDialog popup;

    public PopupCloseListener(WithdrawDialog popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
