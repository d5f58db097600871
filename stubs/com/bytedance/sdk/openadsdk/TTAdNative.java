// Stand-in for the ad SDK's ad loader (not the real SDK): each load answers on the main thread
// after TTAdSdk.loadDelay with an ad made here, or with onError when a test set nextLoadError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        final String error = TTAdSdk.takeError();
        if (TTAdSdk.loadDelay > timeout) {
            TTAdSdk.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onTimeout();
                }
            }, timeout);
            return;
        }
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) listener.onError(-1, error);
                else listener.onSplashAdLoad(new TTSplashAd(context));
            }
        }, TTAdSdk.loadDelay);
    }

    /**
     * The slot is ignored here, so every code id gets an ad, while the real SDK loads the ad
     * configured for the slot's code id.
     */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final String error = TTAdSdk.takeError();
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(-1, error);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        }, TTAdSdk.loadDelay);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        final String error = TTAdSdk.takeError();
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(-1, error);
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        }, TTAdSdk.loadDelay);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    void loadExpressAds(final AdSlot slot, final NativeExpressAdListener listener) {
        final String error = TTAdSdk.takeError();
        TTAdSdk.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(-1, error);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Exactly adCount ads are made every time in this stub; the real SDK may return
                // fewer ads than asked for.
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        }, TTAdSdk.loadDelay);
    }
}
