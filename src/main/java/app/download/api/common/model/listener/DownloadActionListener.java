/*
 * Notified with the model each time DownloadEntry starts a download.
 */
package app.download.api.common.model.listener;

import app.download.api.common.model.DownloadModel;

public interface DownloadActionListener {
    void onDownloadStart(DownloadModel model);
}
