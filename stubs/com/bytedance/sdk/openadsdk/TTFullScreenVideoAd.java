// Stand-in for the ad SDK's full-screen video (not the real SDK): showing it plays for
// TTAdSdk.videoMillis, then completes (or is skipped when a test set skipNextVideo) and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener extends TTAdSdk.VideoListener {
        void onAdVideoBarClick();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        if (listener != null) TTAdSdk.play(listener);
    }
}
