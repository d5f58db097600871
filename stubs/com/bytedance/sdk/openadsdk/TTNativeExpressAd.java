// Stand-in for the ad SDK's express (banner / interaction) ad (not the real SDK): render()
// makes a plain "AD" view and reports it rendered.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    public final Context context;
    public final AdSlot slot;
    public final int interactionType = TTAdSdk.interactionType;
    public ExpressAdInteractionListener listener;
    public TTAppDownloadListener downloadListener;
    public View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Always succeeds with a grey "AD" text at the slot's size; the SDK renders the ad and may
     * report onRenderFail.
     */
    public void render() {
        TextView text = new TextView(context);
        text.setText("AD");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        view = text;
        TTAdSdk.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /**
     * Ignores the activity, unlike the SDK, which shows the ad on it.
     */
    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, interactionType);
    }
}
