// Stand-in for the ad SDK's downloader engine: the info it keeps for one download.
package com.ss.android.socialbase.downloader.g;

public class c_2 {
    public static final int STATUS_DELETED = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_SUCCESS = 3;

    public final int id;
    public final String url;
    public final String savePath;
    public volatile int status;

    public c_2(int id, String url, String savePath) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
    }

    /** 下载 id */
    public int R0() {
        return id;
    }
}
