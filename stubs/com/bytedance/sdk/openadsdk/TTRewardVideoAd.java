// Stand-in for the ad SDK's reward video (not the real SDK): showing it plays for
// TTAdSdk.videoMillis, then completes (or is skipped when a test set skipNextVideo) and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    /** reward videos shown so far, with or without a listener */
    public static int shown;
    public RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener extends TTAdSdk.VideoListener {
        void onAdVideoBarClick();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        shown++;
        if (listener != null) TTAdSdk.play(listener);
    }
}
