// Stand-in for the ad SDK's downloader engine: holds the application context it runs with.
package app.download.engine.downloader;

import android.content.Context;

public class DownloadComponent {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
}
