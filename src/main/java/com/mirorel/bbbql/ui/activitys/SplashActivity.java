/*
 * Runs the launch screen. While Flags.enabled is set, it sends startup and active stats requests.
 * It then starts a splash ad load into the splash container, and on a first run it reports the
 * app's display name. goToMain moves on to MainActivity from two paths here: the five-second
 * timeout message while adLoaded is still false, and a resume that follows onStop.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.analytics.report.stats.StatsUrl;
import app.callback.SplashAdCallback;
import app.user.Flags;
import app.util.ActivityTracker;
import app.util.CommonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.util.WeakMessageHandler;
import app.remote.net.ActiveCallback;
import app.remote.net.CollectCallback;
import app.remote.net.StartupCallback;
import app.remote.net.util.HttpUtils;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.gamekimi.dfsa73602.R;

public class SplashActivity extends BaseActivity implements WeakMessageHandler.MessageListener {

    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;

    /**
     * Delivers delayed messages back through onMessage, where what == 1 is the splash timeout.
     */
    public final WeakMessageHandler handler = new WeakMessageHandler(this);

    /**
     * Only read in this class: if it is still false when the timeout fires, the screen gives up on
     * the ad.
     */
    public boolean adLoaded;
    /**
     * Set in onStop so that the next onResume knows the screen was left and goes straight on to
     * MainActivity.
     */
    public boolean stopped;
    public TTAdNative adNative;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView() {
        if (Flags.enabled) {
            HttpUtils.get("http://" + StatsUrl.host + "/count.do?sc=" + StatsUrl.encode(StatsUrl.build("startup"))
                    , new StartupCallback());
            HttpUtils.get("http://" + StatsUrl.host + "/count.do?sc=" + StatsUrl.encode(StatsUrl.build("active"))
                    , new ActiveCallback());
        }
        adNative = CommonUtils.getAdManager().createAdNative(this);
        // The fallback fires after 5000 ms, the same value passed to loadSplashAd as its timeout.
        handler.sendEmptyMessageDelayed(1, 5000);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new SplashAdCallback(this), 5000);
        boolean isUploadName = SpUtils.getInstance().preferences.getBoolean("isUploadName", false);
        // The flag is written right after the request is issued, without waiting for
        // CollectCallback, so the name is sent once.
        if (!isUploadName) {
            PackageManager pm = ActivityTracker.getApplication().getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = pm.getApplicationInfo(ActivityTracker.getApplication().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String appName;
            if (applicationInfo != null) {
                appName = (String) pm.getApplicationLabel(applicationInfo);
            } else {
                appName = ActivityTracker.getApplication().getResources().getString(ActivityTracker.getApplication().getApplicationInfo().labelRes);
            }
            if (TextUtils.isEmpty(appName)) {
                appName = getResources().getString(com.wang.avi.R.string.app_name);
            }
            HttpUtils.get("http://" + StatsUrl.host + "/count.do?sc="
                    + StatsUrl.encode(StatsUrl.build("collect") + "&collect_type=" + StatsUrl.param("app名称") +
                            "&collect_content=" + StatsUrl.param(appName)), new CollectCallback());

            SpUtils.getInstance().preferences.edit().putBoolean("isUploadName", true).apply();
        }

    }

    @Override
    public void onResume() {
        if (stopped) {
            // Dropping the pending timeout keeps onMessage from calling goToMain again after this
            // activity has already moved on.
            handler.removeCallbacksAndMessages(null);
            goToMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public final void goToMain() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // The container can be null once unbinding has cleared the bound field.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            if (!adLoaded) {
                // Only a missed ad leads here; if adLoaded is true, the timeout message is
                // ignored.
                ToastUtils.show("广告已超时，跳到主页面", Toast.LENGTH_SHORT);
                goToMain();
            }
        }
    }
}
