/*
 * On a deleted download, cancels the notification whose id is the info's R0() value and drops
 * completion records whose downloadId matches that value.
 */
package app.download.core.impl;

import android.app.NotificationManager;
import android.content.Context;

import app.download.core.DownloadStats;

import com.ss.android.socialbase.downloader.g.c_2;

/** 下载通知：删除下载时撤掉它的通知和完成记录 */
public class DownloadNotifier {
    public final Context context;

    public DownloadNotifier(Context context) {
        this.context = context;
    }

    public void onDownloadDeleted(c_2 info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(info.R0());
        // Drops only the saved completion records; models and listeners in DownloadStats stay.
        DownloadStats.DownloadStatsHolder.INSTANCE.removeItem(info.R0());
    }
}
