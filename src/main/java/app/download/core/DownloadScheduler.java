/*
 * Starts the download engine at most once per scheduler instance, guarded by the started flag.
 */
package app.download.core;

import app.download.engine.downloader.DownloadEngine;

/** 下载调度：每个进程只启动下载器一次 */
public class DownloadScheduler {
    public boolean started;

    public static class Holder {
        public static final DownloadScheduler INSTANCE = new DownloadScheduler();
    }

    /**
     * Synchronized so two threads cannot both see started as false; the flag is set before
     * starting, so a failing start is not retried.
     */
    public synchronized void start() {
        if (started) return;
        started = true;
        DownloadEngine.getInstance(AppContextHolder.getContext()).start();
    }
}
