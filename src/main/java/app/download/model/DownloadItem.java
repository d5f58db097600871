/*
 * A completion record pairing the ad id with the downloader id, converted to and from JSON under
 * the keys id and download_id.
 */
package app.download.model;

import org.json.JSONException;
import org.json.JSONObject;

/** 已下载完成的记录：id 为广告下载 id，downloadId 为下载器中的 id */
public class DownloadItem {
    public long id;
    public long downloadId;

    public DownloadItem(long id, long downloadId) {
        this.id = id;
        this.downloadId = downloadId;
    }

    public static DownloadItem fromJson(JSONObject obj) {
        if (obj == null) return null;
        // optLong yields 0 for a missing or non-numeric key, so a partial object still gives an
        // item, e.g. {"id":3} becomes (3, 0).
        return new DownloadItem(obj.optLong("id"), obj.optLong("download_id"));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("download_id", downloadId);
        return obj;
    }
}
