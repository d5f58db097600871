// Stand-in for the ad SDK's full-screen video (not the real SDK): showing it plays for
// TTAdSdk.videoMillis, then completes (or is skipped when a test set skipNextVideo) and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        final boolean skip = TTAdSdk.takeSkip();
        TTAdSdk.handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        });
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skip) l.onSkippedVideo();
                else l.onVideoComplete();
                l.onAdClose();
            }
        }, TTAdSdk.videoMillis);
    }
}
