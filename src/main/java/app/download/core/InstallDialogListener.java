/*
 * Handles the three outcomes of a confirm dialog that offers to install a finished download.
 * Cancelling or exiting clears the helper's last package name, and exiting also reports an event
 * and notifies the optional exit listener. Installing reports an event and starts installation of
 * the item.
 */
package app.download.core;

import android.content.Context;
import android.content.DialogInterface;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.dialog.ConfirmDialog;
import app.download.engine.app.AdDownloadService;
import app.download.model.DownloadItem;

public class InstallDialogListener implements ConfirmDialog.DialogCallback {
    public final DownloadDialogHelper helper;
    public final DownloadEventInfo eventInfo;
    public final Context context;
    public final DownloadItem item;
    public final DownloadDialogHelper.ExitListener listener;

    public InstallDialogListener(DownloadDialogHelper helper, DownloadEventInfo eventInfo, Context context, DownloadItem item, DownloadDialogHelper.ExitListener listener) {
        this.helper = helper;
        this.eventInfo = eventInfo;
        this.context = context;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        helper.setLastPackageName("");
    }
    @Override
    public void onNegativeClick(DialogInterface dialog) {
        // “退出”按钮逻辑
        EventReporter.Holder.INSTANCE.sendEvent("backdialog_exit", eventInfo);
        if (listener != null) listener.onExit();
        helper.setLastPackageName("");
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        // “安装”按钮逻辑
        EventReporter.Holder.INSTANCE.sendEvent("backdialog_install", eventInfo);
        // The long downloadId is narrowed to int, which keeps only its low 32 bits; the last
        // package name is left unchanged on this path.
        AdDownloadService.startInstall(context, (int) item.downloadId);
        dialog.dismiss();
    }
}
