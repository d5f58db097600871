/*
 * Static access to the app context and to the ad settings held by DownloadInitializer.
 */
package app.download.core;

import android.content.Context;

import org.json.JSONObject;

public class AppContextHolder {
    /**
     * Must be assigned before download code runs; getContext returns it as is, which may be null.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /** 广告侧下发的设置；未设置时为空 JSON */
    public static JSONObject getSettings() {
        DownloadInitializer initializer = DownloadInitializer.instance;
        if (initializer == null || initializer.downloadSettings == null) {
            // A fresh empty object each call when there is no initializer or no settings, so this
            // branch never returns null.
            return new JSONObject();
        }
        return initializer.downloadSettings.get();
    }
}
