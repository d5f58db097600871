/*
 * Contract for managing download entries by ad key: binding a style listener with its model,
 * looking up and unbinding entries, deleting, handling a click with event and confirm listeners,
 * and adding start listeners.
 */
package app.download.core;

import android.content.Context;

import app.download.api.common.model.DownloadConfirmListener;
import app.download.api.common.model.DownloadDialogListener;
import app.download.api.common.model.DownloadEventListener;
import app.download.api.common.model.DownloadModel;
import app.download.api.common.model.listener.DownloadActionListener;

public interface DownloadManagerApi {
    void bind(Context context, int adStyle, DownloadDialogListener dialogListener, DownloadModel adModel);

    DownloadEntry getEntry(String adKey);

    void unbind(String adKey, int adStyleType);

    void deleteDownload(String adKey, boolean isForce);

    /**
     * The tracker's handleClick only acts when actionType is 1.
     */
    void handleDownload(String adKey, long downloadId, int actionType, DownloadEventListener downloadEventListener, DownloadConfirmListener downloadConfirmListener);

    void addListener(DownloadActionListener listener);
}
