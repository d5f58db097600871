/*
 * Opens an ad's quick app URL with a view intent from the app context when one is present, and
 * reports it as a quickapp_open event.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.model.DownloadModel;

public class InstallHelper {
    /** 广告带快应用地址时打开它；打开了返回 true */
    public static boolean handleQuickApp(DownloadModel model) {
        // Null or empty URL means no quick app; nothing is opened or reported.
        if (TextUtils.isEmpty(model.getQuickAppUrl())) return false;
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getQuickAppUrl()));
        // Needed because the app context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        EventReporter.Holder.INSTANCE.sendEvent("quickapp_open", new DownloadEventInfo(model.getId(), model.getPackageName()));
        return true;
    }
}
