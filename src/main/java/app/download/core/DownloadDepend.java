package app.download.core;

/** 交给下载器的宿主依赖 */
public class DownloadDepend {
}
