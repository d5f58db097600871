/*
 * Bridges tracker updates to one entry: stores the latest info on it and posts a notify of its
 * style listeners to the main thread, until onUnbind clears the link.
 */
package app.download.core;

import com.ss.android.socialbase.downloader.g.c_2;

/** 进度回调：在主线程把状态交给条目上各样式的监听 */
public class TrackerCallback implements DownloadProgressTracker.Callback {
    public volatile DownloadEntry entry;

    public TrackerCallback(DownloadEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onProgress(c_2 info) {
        DownloadEntry current = entry;
        // Once unbound, updates are dropped.
        if (current == null) return;
        current.downloadInfo = info;
        // Posting moves listener calls onto the main looper whatever thread the update came from;
        // info is captured so each post carries its own state.
        current.handler.post(() -> current.notifyListeners(info));
    }

    /** 解绑后不再转发；info 为解绑时的下载信息 */
    public void onUnbind(c_2 info) {
        entry = null;
    }
}
