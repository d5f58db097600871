// Stand-in for the ad SDK's downloader engine: the service that handles download intents (delete).
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.core.impl.DownloadNotifier;
import app.download.engine.app.AdDownloadService;
import app.download.engine.downloader.DownloadEngine;

import com.ss.android.socialbase.downloader.g.c_2;

public class DownloadHandlerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "android.ss.intent.action.DOWNLOAD_DELETE".equals(intent.getAction())) {
            int id = intent.getIntExtra("extra_click_download_ids", 0);
            DownloadEngine engine = DownloadEngine.getInstance(this);
            c_2 info = engine.downloads.get(id);
            DownloadNotifier notifier = AdDownloadService.getInstance().notifier;
            if (info != null && notifier != null) notifier.onDownloadDeleted(info);
            engine.deleteDownload(id, true);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
