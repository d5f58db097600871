package app.download.api.common.model;

import com.ss.android.socialbase.downloader.g.c_2;

/** 某一广告样式上的下载状态回调；info 为 null 表示尚未下载 */
public interface DownloadDialogListener {
    /**
     * Always called on the main thread from DownloadEntry, including with null when no download
     * exists yet.
     */
    void onDownloadStatus(c_2 info);
}
