package app.download.core.impl;

/** 交给下载器的权限检查 */
public class DownloadPermissionChecker {
}
