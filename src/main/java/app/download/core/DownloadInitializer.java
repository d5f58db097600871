/*
 * Sets up the download subsystem once per process. The constructor stores the application context,
 * then initializes the download engine, the statistics holder and the ad download service with its
 * permission checker, notifier, dependency object and custom handler. getInstance hands out one
 * lazily built instance. startDownloader and markActive then act on the scheduler and on the
 * activity timestamp.
 */
package app.download.core;

import android.content.Context;

import app.download.ad.api.DownloadConfig;
import app.download.ad.api.DownloadSettings;
import app.download.api.common.DownloadEventHandler;
import app.download.core.impl.DownloadCustomHandler;
import app.download.core.impl.DownloadNotifier;
import app.download.core.impl.DownloadPermissionChecker;
import app.download.engine.app.AdDownloadService;
import app.download.engine.downloader.DownloadEngine;

public class DownloadInitializer {
    public static volatile DownloadInitializer instance;
    public DownloadSettings downloadSettings;
    public DownloadConfig downloadConfig;
    public long lastActiveTime = System.currentTimeMillis();
    public DownloadManagerApi sessionManager = DownloadSessionManager.getInstance();
    public DownloadEventHandler eventListener = new DownloadEventHandlerImpl();
    public DownloadInitializer(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        // The application context must be stored first, because the calls that follow read it back
        // through AppContextHolder.getContext().
        AppContextHolder.context = context.getApplicationContext();
        DownloadEngine.getInstance(AppContextHolder.getContext());
        DownloadStats.DownloadStatsHolder.INSTANCE.init();
        AdDownloadService.getInstance().init(AppContextHolder.getContext(), new DownloadPermissionChecker(), new DownloadNotifier(context), new DownloadDepend());
        AdDownloadService.getInstance().customHandler = new DownloadCustomHandler();
    }

    /**
     * 对外总管获取
     */
    public static DownloadInitializer getInstance(Context context) {
        // Double-checked locking on the volatile field means only the first call builds the
        // instance, so the context passed on any later call is ignored.
        if (instance == null) {
            synchronized (DownloadInitializer.class) {
                if (instance == null) {
                    instance = new DownloadInitializer(context);
                }
            }
        }
        return instance;
    }
    /**
     * 启动下载调度
     */
    public void startDownloader() {
        DownloadScheduler.Holder.INSTANCE.start();
    }
    /**
     * 记录最近一次活跃时间
     */
    public void markActive() {
        this.lastActiveTime = System.currentTimeMillis();
    }
    public String getVersion() {
        return "1.9.5.1";
    }

}
