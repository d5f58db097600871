/*
 * Process entry point that records itself in static fields, registers activity lifecycle tracking,
 * initializes the ad SDK, marks common utilities as initialized, then starts the downloader.
 */
package com.mirorel.bbbql.application;

import android.app.Application;

import app.download.core.DownloadInitializer;
import app.util.ActivityTracker;
import app.util.CommonUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class VoApplication extends Application {
    public static VoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run during the rest of startup can reach the application.
        instance = this;
        ActivityTracker.application = this;
        registerActivityLifecycleCallbacks(ActivityTracker.lifecycleCallbacks);
        // 初始化广告SDK
        TTAdSdk.init(this);
        CommonUtils.initialized = true;
        // Last step, after the ad SDK is initialized.
        DownloadInitializer.getInstance(this).startDownloader();
    }
}
