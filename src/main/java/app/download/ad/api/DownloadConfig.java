package app.download.ad.api;

/** 下载配置（由广告侧传入） */
public interface DownloadConfig {
}
