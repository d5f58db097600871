/*
 * Handles a confirm dialog that offers to open an app. The negative button reports a cancel event
 * and dismisses the dialog. The positive one passes the helper, context and event info to
 * DownloadDialogHelper.openApp and dismisses it, and cancelling does nothing.
 */
package app.download.core;

import android.content.Context;
import android.content.DialogInterface;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.dialog.ConfirmDialog;

public class OpenAppDialogListener implements ConfirmDialog.DialogCallback {
    public final DownloadDialogHelper helper;
    public final Context context;
    public final DownloadEventInfo eventInfo;

    public OpenAppDialogListener(DownloadDialogHelper helper, Context context, DownloadEventInfo eventInfo) {
        this.helper = helper;
        this.context = context;
        this.eventInfo = eventInfo;
    }

    /**
     * Unlike the negative button, cancelling reports no event.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
    @Override
    public void onNegativeClick(DialogInterface dialog) {
        // “取消”按钮逻辑
        EventReporter.Holder.INSTANCE.sendEvent("market_openapp_cancel", eventInfo);
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        // “去打开”按钮逻辑
        DownloadDialogHelper.openApp(helper, context, eventInfo);
        dialog.dismiss();
    }
}
