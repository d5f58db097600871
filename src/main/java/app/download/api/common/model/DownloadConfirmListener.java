/*
 * Called from the item click path with the model; if start is never run, no download begins.
 */
package app.download.api.common.model;

/** 开始下载前的确认；确认后运行 start */
public interface DownloadConfirmListener {
    void onConfirm(DownloadModel model, Runnable start);
}
