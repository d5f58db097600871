/*
 * Plain holder for one ad's key, id, download URL, package name and quick app URL, with a getter
 * for each.
 */
package app.download.api.common.model;

/** 广告的下载信息 */
public class DownloadModel {
    public String adKey;
    /**
     * Used as the key in DownloadStats and as the id in event info.
     */
    public long id;
    public String downloadUrl;
    public String packageName;
    /**
     * Not set by the constructor, so it stays null unless assigned directly; InstallHelper treats
     * null or empty as no quick app.
     */
    public String quickAppUrl;

    public DownloadModel(String adKey, long id, String downloadUrl, String packageName) {
        this.adKey = adKey;
        this.id = id;
        this.downloadUrl = downloadUrl;
        this.packageName = packageName;
    }

    public String getAdKey() {
        return adKey;
    }

    public long getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getQuickAppUrl() {
        return quickAppUrl;
    }
}
