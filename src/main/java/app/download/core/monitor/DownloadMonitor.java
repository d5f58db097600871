/*
 * Logs a fixed warning under its tag when a download is handled with an invalid id.
 */
package app.download.core.monitor;

import android.util.Log;

public class DownloadMonitor {
    public static final String TAG = "DownloadMonitor";

    public static void reportInvalidDownloadId() {
        Log.w(TAG, "handleDownload with invalid download id");
    }
}
