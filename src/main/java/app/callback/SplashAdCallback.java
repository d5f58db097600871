/*
 * Reacts to a splash ad request for a SplashActivity, using its adLoaded flag, handler, container
 * and goToMain directly. Error, timeout and a successful load each set adLoaded to true. Error and
 * timeout then go straight to the main screen. A loaded ad is shown in the container, and its skip
 * or countdown end leads to the main screen. Show and click events go to analytics, and
 * download-type ads also get a download listener.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mirorel.bbbql.application.VoApplication;
import com.mirorel.bbbql.ui.activitys.SplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 开屏广告回调
 */
public class SplashAdCallback implements TTAdNative.SplashAdListener {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", message);
        activity.adLoaded = true;
        ToastUtils.show(message, Toast.LENGTH_SHORT);
        activity.goToMain();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.d("SplashActivity", "开屏广告请求成功");
        activity.adLoaded = true;
        // Passing null as the token clears every pending callback and message on the activity's
        // handler, so nothing queued there fires after the ad has arrived.
        activity.handler.removeCallbacksAndMessages(null);
        // A null ad returns here without calling goToMain, so the screen stays as it is.
        if (ttSplashAd == null) {
            return;
        }
        View view = ttSplashAd.getSplashView();
        // Without a splash view there is nothing to show, so it moves on to the main screen; a
        // missing container only skips adding the view and does not navigate.
        if (view != null) {
            if (activity.mSplashContainer != null) {
                activity.mSplashContainer.removeAllViews();
                activity.mSplashContainer.addView(view);
            }
        } else {
            activity.goToMain();
        }
        // This listener is attached even when goToMain has already run just above.
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.d("SplashActivity", "onAdClicked");
                MobclickAgent.onEvent(VoApplication.instance,"splash_click","开屏广告关闭");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d("SplashActivity", "onAdShow");
                MobclickAgent.onEvent(VoApplication.instance,"splash_show","开屏广告展示");
            }

            @Override
            public void onAdSkip() {
                Log.d("SplashActivity", "onAdSkip");
                activity.goToMain();
                MobclickAgent.onEvent(VoApplication.instance,"splash_skip","开屏广告跳过");

            }

            @Override
            public void onAdTimeOver() {
                Log.d("SplashActivity", "onAdTimeOver");
                activity.goToMain();
            }
        });
        // 下载类广告
        if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Only the first active download report flips hasShow; the other download callbacks do
            // nothing.
            ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                public boolean hasShow = false;

                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {
                    if (!hasShow) {
                        hasShow = true;
                    }
                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {

                }

                @Override
                public void onInstalled(String s, String s1) {

                }
            });
        }
    }

    @Override
    public void onTimeout() {
        activity.adLoaded = true;
        activity.goToMain();
    }
}
