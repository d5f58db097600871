/*
 * Reports a click mode; DownloadEntry falls back to mode 0 when none is set.
 */
package app.download.api.common.model;

/** 点击事件配置；mode 0 为默认模式 */
public interface DownloadEventListener {
    int getMode();
}
