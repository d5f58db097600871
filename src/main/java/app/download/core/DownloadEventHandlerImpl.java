/*
 * Writes each download event to the info log, with the ad id and package when info is given.
 */
package app.download.core;

import android.util.Log;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.DownloadEventHandler;

/** 下载事件：写入日志 */
public class DownloadEventHandlerImpl implements DownloadEventHandler {
    public static final String TAG = "DownloadEvent";

    @Override
    public void onEvent(String tag, DownloadEventInfo info) {
        // Null info logs the tag alone, e.g. click_item; otherwise e.g. click_item id=5
        // pkg=com.foo.
        Log.i(TAG, info == null ? tag : tag + " id=" + info.id + " pkg=" + info.packageName);
    }
}
