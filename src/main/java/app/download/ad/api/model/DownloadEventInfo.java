/*
 * Holds the ad id and package name that go with each reported event.
 */
package app.download.ad.api.model;

/** 事件上报所带的广告信息 */
public class DownloadEventInfo {
    public long id;
    public String packageName;

    public DownloadEventInfo(long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }
}
