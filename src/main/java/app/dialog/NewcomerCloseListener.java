/*
 * Dismisses the NewcomerDialog it was built with when its view is clicked, and does nothing else.
 */
package app.dialog;

import android.view.View;

public class NewcomerCloseListener implements View.OnClickListener{
    public final NewcomerDialog dialog;

    public NewcomerCloseListener(NewcomerDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
