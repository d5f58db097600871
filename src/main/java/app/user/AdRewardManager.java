/*
 * Keeps one process-wide helper around the bytedance ad SDK's TTAdNative. It loads interaction,
 * banner, rewarded-video and full-screen video ads, holds the latest loaded ads in fields that the
 * listener classes read and clear, and picks the random cash bonus paid for a finished video. A
 * rewarded video is preloaded with loadRewardVideo and shown later with showRewardVideo; after a
 * load error, the next show request reloads and then shows. handler and tipRunnable repeat a
 * download-tip toast every five seconds until a listener removes them. The context field, used to
 * show ads, is replaced on each getInstance call.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.util.CommonUtils;
import app.util.ToastShowTask;
import app.util.ToastUtils;

import common.util.JsonUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.application.VoApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 广告加载管理类
 */
public class AdRewardManager {
    /**
     * Set only by getInstance, which holds the class lock.
     */
    public static AdRewardManager instance;
    /**
     * Created once in the constructor and used for every load request.
     */
    public TTAdNative adNative;
    /**
     * The latest loaded rewarded video. It is null while a load is pending and after the listeners
     * clear it on completion, which sends showRewardVideo to its other branches.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Shared by interaction and banner loads, so whichever of the two finishes later replaces the
     * other.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Cast to Activity when rewarded or interaction ads are shown, so it must be an Activity at
     * those times.
     */
    public Context context;
    // 全屏视频广告实体类
    public TTFullScreenVideoAd fullScreenAd;
    /*广告是否被用户点击过*/
    public boolean videoBarClicked;
    /**
     * Becomes true on the first active download of a download-type banner or interaction ad, and
     * is never reset in this class.
     */
    public boolean downloadStarted = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs it, so the manager
     * must first be created on a thread that has a Looper, such as the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Shows the tip and then reposts itself every 5000 ms. It stops only when a caller removes it
     * with handler.removeCallbacks.
     */
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showDownloadTip();
            handler.postDelayed(tipRunnable, 5000);
        }
    };
    /**
     * Holds the last rewarded-video load error. A non-empty value makes the next showRewardVideo
     * reload and show instead of only showing a toast.
     */
    public String rewardError;

    public AdRewardManager(Context context) {
        // The SDK permission request is made once, at construction, with the first caller's
        // context.
        TTAdManager manager = CommonUtils.getAdManager();
        manager.requestPermissionIfNecessary(context);
        adNative = manager.createAdNative(context);
        this.context = context;
    }

    /**
     * The first call creates the instance; later calls only swap in the caller's context.
     */
    public synchronized static AdRewardManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdRewardManager(context);
        }
        // Ads show on the activity that asks now, not on an earlier one that may be destroyed.
        instance.context = context;
        return instance;
    }

    /**
     * 加载插屏广告
     */
    public void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("INTERACTION_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // Load errors are ignored, and no retry is made here.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // When no ad comes back nothing is rendered. Otherwise the first ad is kept and
                // its listener is bound before render(), so the render-success callback can show
                // it.
                if (list == null || list.size() == 0) return;
                expressAd = list.get(0);
                bindInteractionListener(expressAd);
                expressAd.render();
            }
        });
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardVideo() {
        // There are three cases. A ready ad is shown on the current context. After a recorded
        // error, a reload with showAfterLoad true starts and the error is cleared, so a second tap
        // during that load only shows a toast. Otherwise a load is assumed to be in progress.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        } else if (!TextUtils.isEmpty(rewardError)) {
            loadRewardVideo(true);
            rewardError = "";
        } else {
            ToastUtils.show("广告加载中，请稍后再试", Toast.LENGTH_SHORT);
        }
    }

    public final void showDownloadTip() {
        // Queued on ToastUtils.mainHandler as a ToastShowTask with a 5000 ms duration.
        ToastUtils.mainHandler.post(new ToastShowTask("点击安装即可领取10元现金红包", 5000));
    }

    /**
     * 加载激励视频广告
     */
    public void loadRewardVideo(final boolean showAfterLoad) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("REWARD_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Cleared before the request, so showRewardVideo cannot show the previous ad while this
        // load is pending.
        rewardVideoAd = null;
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message, Toast.LENGTH_LONG);
                // Recording the error is what lets the next showRewardVideo retry the load.
                rewardError = "code:" + code + "message:" + message;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // When showAfterLoad is true, the preload right after showing sets this field back
                // to null at once, so it does not keep pointing at the ad now on screen.
                rewardVideoAd = ad;
                if (showAfterLoad) {
                    showRewardVideo();
                    loadRewardVideo(false);
                }
                MobclickAgent.onEvent(VoApplication.instance, "video_load", "视频广告加载");
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * 加载Banner广告
     */
    public void loadBannerAd(final FrameLayout frameLayout, String codeId) {
        // Cleared first so an old banner is not left in place while the new one loads; it is
        // cleared again on error.
        frameLayout.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("AdBiz", code + "---" + message);
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i("AdBiz", list.size() + "");
                // 如果没有广告，直接返回
                if (list.size() == 0) return;
                // One of the returned ads (up to three are requested) is picked at random with
                // JsonUtil.randomInt over 0 and the list size.
                int index = JsonUtil.randomInt(0, list.size());
                expressAd = list.get(index);
                bindBannerListener(expressAd, frameLayout);
                expressAd.render();
            }
        });
    }

    /**
     * 绑定Banner事件监听
     */
    public final void bindBannerListener(TTNativeExpressAd ad, final FrameLayout frameLayout) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view replaces whatever the frame holds, so the frame shows one
                // banner at a time.
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                }
            }
        });

        // 判断是否为下载类型广告
        int interactionType = ad.getInteractionType();
        // Download listeners are bound only to download-type ads; other ads stop after getting the
        // interaction listener.
        if (interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                // Only records that a download has become active.
                if (!downloadStarted) {
                    downloadStarted = true;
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

    /**
     * 绑定互动广告监听
     */
    public final void bindInteractionListener(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The interaction ad is shown as soon as it renders, on the current context cast
                // to Activity.
                ad.showInteractionExpressAd((Activity) context);
            }

            @Override
            public void onAdDismiss() {

            }
        });

        // 判断是否为下载类型广告
        int interactionType = ad.getInteractionType();
        // As with banners, only download-type ads get the download listener.
        if (interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                if (!downloadStarted) {
                    downloadStarted = true;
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

    /**
     * 加载全屏视频广告
     */
    public void loadFullScreenVideo() {
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("FULLSCREEN_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // 调用loadFullScreenVideoAd加载全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Only stores the loaded ad in fullScreenAd; load errors are ignored.
                fullScreenAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * 随机生成视频领取金额
     *
     * @param amount 传入当前账户金额
     * @return 返回用户获得的随机红包
     */
    public float randomBonus(float amount) {
        // tens is the amount's remainder modulo 20 with its fraction kept. For example, 47.3 gives
        // 47 / 20 * 20 = 40 and tens 7.3, which falls in the (5, 8] band and uses randomInt(10,
        // 20) / 100. Higher remainders within each step of 20 pay smaller bonuses, and in the top
        // band the bonus is fixed at 0.01.
        float tens = amount - (int) amount / 20 * 20;
        // 根据金额除以20的余数所在区间随机生成奖励
        float bonus = 0;
        if (tens <= 5) {
            bonus = JsonUtil.randomInt(10, 50) / 100f;
        } else if (tens > 5 && tens <= 8) {
            bonus = JsonUtil.randomInt(10, 20) / 100f;
        } else if (tens > 8 && tens <= 10) {
            bonus = JsonUtil.randomInt(8, 15) / 100f;
        } else if (tens > 10 && tens <= 13) {
            bonus = JsonUtil.randomInt(5, 10) / 100f;
        } else if (tens > 13 && tens <= 15) {
            bonus = JsonUtil.randomInt(4, 8) / 100f;
        } else if (tens > 15 && tens <= 18) {
            bonus = JsonUtil.randomInt(1, 3) / 100f;
        } else if (tens > 18 && tens <= 20) {
            bonus = 0.01f;
        }
        return bonus;
    }

    /**
     * Callback used by FullScreenListener: it reports a reward with the bonus, a skip, or a bar
     * click.
     */
    public interface RewardAdListener {

        public void onRewarded(float amount);

        public void onSkipped();

        public void onAdVideoBarClick();
    }

    /**
     * Callback used by the rewarded-video listeners; unlike RewardAdListener it has no skip
     * notice.
     */
    public interface RewardAdAdapter {
        public void onRewarded(float amount);

        public void onAdVideoBarClick();
    }

}
