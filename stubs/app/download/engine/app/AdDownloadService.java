// Stand-in for the ad SDK's downloader engine: the service facade that keeps the app's notifier and
// handlers and starts the install of a finished download.
package app.download.engine.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.core.DownloadDepend;
import app.download.core.impl.DownloadCustomHandler;
import app.download.core.impl.DownloadNotifier;
import app.download.core.impl.DownloadPermissionChecker;
import app.download.engine.downloader.DownloadEngine;

import com.ss.android.socialbase.downloader.g.c_2;

import java.io.File;

public class AdDownloadService {
    public static final AdDownloadService INSTANCE = new AdDownloadService();
    public Context context;
    public DownloadPermissionChecker permissionChecker;
    public DownloadNotifier notifier;
    public DownloadDepend depend;
    public DownloadCustomHandler customHandler;

    public static AdDownloadService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DownloadPermissionChecker permissionChecker, DownloadNotifier notifier, DownloadDepend depend) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.notifier = notifier;
        this.depend = depend;
    }

    /** 打开已下载完成的安装包；未完成时返回 false */
    public static boolean startInstall(Context context, int id) {
        c_2 info = DownloadEngine.getInstance(context).downloads.get(id);
        if (info == null || info.status != c_2.STATUS_SUCCESS) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.savePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
