// Stand-in for the ad SDK's entry point (not the real SDK): ads are made locally and answer
// on the main thread. The public static switches are set only by tests.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** the next load (of any kind) fails with this message; cleared when used */
    public static String nextLoadError;
    /** the next shown video (or splash) is skipped; cleared when used */
    public static boolean skipNextVideo;
    /** interaction type of the ads made from now on (4 = download) */
    public static int interactionType = 2;
    /** how long a load takes, ms (a splash load slower than its timeout times out) */
    public static long loadDelay = 0;
    /** how long a shown video plays before it completes (or is skipped), ms */
    public static long videoMillis = 15000;

    static final Handler handler = new Handler(Looper.getMainLooper());
    static TTAdManager manager;

    public static void init(Context context) {
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static String takeError() {
        String error = nextLoadError;
        nextLoadError = null;
        return error;
    }

    /** the four calls both video types make while they play */
    public interface VideoListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /** plays a shown video: show now, then complete (or skip) and close after videoMillis */
    static void play(final VideoListener l) {
        final boolean skip = takeSkip();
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

    static boolean takeSkip() {
        boolean skip = skipNextVideo;
        skipNextVideo = false;
        return skip;
    }
}
