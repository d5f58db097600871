/*
 * Supplies the ad side's settings as a JSON object on request.
 */
package app.download.ad.api;

import org.json.JSONObject;

/** 下载设置：广告侧下发的设置 JSON */
public interface DownloadSettings {
    JSONObject get();
}
