/*
 * Receives engine status changes for one entry, records a completed item under the entry's id when
 * a download succeeds, and forwards each change to the callback while active.
 */
package app.download.core;

import app.download.engine.downloader.DownloadEngine;
import app.download.model.DownloadItem;

import com.ss.android.socialbase.downloader.g.c_2;

/** 接收下载器的状态变化，转给条目的回调；下载完成时记下完成记录 */
public class DownloadProgressTracker implements DownloadEngine.Listener {
    /**
     * Volatile because onStatusChanged may run on a different thread from the one that sets these
     * in bind.
     */
    public volatile boolean active;
    public volatile Callback callback;
    /**
     * Set from the model before bind; a completion seen before that is recorded under id 0.
     */
    public long downloadId;

    public interface Callback {
        void onProgress(c_2 info);
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onStatusChanged(c_2 info) {
        if (info.status == c_2.STATUS_SUCCESS) {
            // Saved even when inactive or without a callback, so completions are kept after
            // unbinding.
            DownloadStats.DownloadStatsHolder.INSTANCE.putItem(new DownloadItem(downloadId, info.R0()));
        }
        // Read into a local once, so a concurrent change cannot null it between the check and the
        // call.
        Callback current = callback;
        if (active && current != null) current.onProgress(info);
    }

    /**
     * 非默认模式下，对下载中任务的条目点击只刷新状态，不交给条目处理；返回 true 表示已处理。
     */
    public boolean handleClick(c_2 info, int actionType, boolean defaultMode) {
        // E.g. actionType 1, defaultMode false and status running: the status is re-sent to the
        // callback and true is returned; any other mix returns false.
        if (defaultMode || actionType != 1 || info == null || info.status != c_2.STATUS_RUNNING) {
            return false;
        }
        // Reuses onStatusChanged, so a running item click only refreshes the listeners.
        onStatusChanged(info);
        return true;
    }
}
