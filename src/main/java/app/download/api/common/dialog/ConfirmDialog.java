/*
 * Holds only the callback interface for a dialog's positive, negative and cancel outcomes, each
 * given the dialog itself.
 */
package app.download.api.common.dialog;

import android.content.DialogInterface;

public class ConfirmDialog {
    public interface DialogCallback {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
