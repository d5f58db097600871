/*
 * Callback that receives a reported event tag together with its ad info.
 */
package app.download.api.common;

import app.download.ad.api.model.DownloadEventInfo;

public interface DownloadEventHandler {
    void onEvent(String tag, DownloadEventInfo info);
}
