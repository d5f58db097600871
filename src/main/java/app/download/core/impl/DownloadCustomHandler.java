package app.download.core.impl;

/** 交给下载器的自定义处理 */
public class DownloadCustomHandler {
}
