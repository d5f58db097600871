/*
 * Keeps the last package name prompted for install and opens an installed app through its launch
 * intent, reporting success or failure as an event.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

import app.download.ad.api.model.DownloadEventInfo;

/** 安装提示与打开应用弹窗的辅助 */
public class DownloadDialogHelper {
    // 最近提示过安装的包名，同一包名不再提示
    public String lastPackageName = "";

    public interface ExitListener {
        void onExit();
    }

    public void setLastPackageName(String packageName) {
        this.lastPackageName = packageName;
    }

    /** 打开已安装的应用，并上报结果 */
    public static boolean openApp(DownloadDialogHelper helper, Context context, DownloadEventInfo eventInfo) {
        // Null when the package is not installed or has no launcher activity; that case is
        // reported as a failed open and nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(eventInfo.packageName);
        if (intent == null) {
            EventReporter.Holder.INSTANCE.sendEvent("market_openapp_failed", eventInfo);
            return false;
        }
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        EventReporter.Holder.INSTANCE.sendEvent("market_openapp_success", eventInfo);
        return true;
    }
}
