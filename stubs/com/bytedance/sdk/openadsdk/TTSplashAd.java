// Stand-in for the ad SDK's splash ad (not the real SDK): a plain "AD" view, shown for 3 s
// and then over (or skipped when a test set TTAdSdk.skipNextVideo); a click on it is an ad click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public final int interactionType = TTAdSdk.interactionType;
    public final View view;
    public AdInteractionListener listener;
    public TTAppDownloadListener downloadListener;

    TTSplashAd(Context context) {
        TextView text = new TextView(context);
        text.setText("AD");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, interactionType);
            }
        });
        view = text;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    /**
     * Setting the listener starts the fake display: onAdShow next, then onAdSkip or onAdTimeOver
     * after a fixed 3 s; the SDK reports these as its splash is really shown and closed.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        this.listener = listener;
        final boolean skip = TTAdSdk.takeSkip();
        TTAdSdk.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, interactionType);
            }
        });
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skip) listener.onAdSkip();
                else listener.onAdTimeOver();
            }
        }, 3000);
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
