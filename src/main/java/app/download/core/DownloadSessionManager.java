/*
 * Tracks one download entry per ad key and recycles released entries. bind reuses the entry
 * already active for the key, else takes one from the idle pool, else creates one. unbind drops
 * style bindings and, once none remain, tears the entry down and moves it from activeEntries to
 * idleEntries. At most once every two minutes, an unbind also sweeps out idle entries unbound for
 * over two minutes and drops their records from DownloadStats. deleteDownload and handleDownload
 * act only on entries active for the given key.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.download.api.common.model.DownloadConfirmListener;
import app.download.api.common.model.DownloadDialogListener;
import app.download.api.common.model.DownloadEventListener;
import app.download.api.common.model.DownloadModel;
import app.download.api.common.model.listener.DownloadActionListener;
import app.download.core.impl.DownloadNotifier;
import app.download.core.monitor.DownloadMonitor;
import app.download.engine.app.AdDownloadService;
import app.download.engine.downloader.DownloadComponent;
import app.download.engine.downloader.DownloadEngine;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.g.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadSessionManager implements DownloadManagerApi {

    /**
     * Volatile so the double-checked getInstance sees a fully built object.
     */
    public static volatile DownloadSessionManager instance;
    /**
     * Unbound entries kept for reuse, first in first out: bindFromIdlePool takes index 0 and
     * unbind appends.
     */
    public final List<EntryBase> idleEntries = new CopyOnWriteArrayList<>();
    public final Map<String, EntryBase> activeEntries = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<DownloadActionListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 上次清理闲置池的时间戳
    public long lastCleanupTime = 0;

    public static DownloadSessionManager getInstance() {
        if (instance == null) {
            synchronized (DownloadSessionManager.class) {
                if (instance == null) {
                    instance = new DownloadSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Locked on this because the emptiness check in bind runs outside any lock; if another thread
     * drained the pool meanwhile, the size recheck falls back to a new entry.
     */
    public final void bindFromIdlePool(Context appContext, int adStyle, DownloadDialogListener dialogListener, DownloadModel adModel) {
        synchronized (this) {
            // 闲置池已被取空时，新建条目
            if (idleEntries.size() <= 0) {
                createAndBind(appContext, adStyle, dialogListener, adModel);
                return;
            }
            // The oldest idle entry is rebound with the new context, style, listener and model
            // before being registered under the model's ad key.
            EntryBase entry = idleEntries.remove(0);
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            downloadEntry.setContext(appContext);
            downloadEntry.bindListener(adStyle, dialogListener);
            downloadEntry.setDownloadModel(adModel);
            downloadEntry.bind();
            activeEntries.put(adModel.getAdKey(), downloadEntry);
        }
    }

    public final void createAndBind(Context appContext, int adStyle, DownloadDialogListener dialogListener, DownloadModel adModel) {
        if (adModel == null) return;
        DownloadEntry entry = new DownloadEntry();
        entry.setContext(appContext);
        entry.bindListener(adStyle, dialogListener);
        entry.setDownloadModel(adModel);
        entry.bind();
        activeEntries.put(adModel.getAdKey(), entry);
    }

    @Override
    public void bind(Context context, int adStyle, DownloadDialogListener dialogListener, DownloadModel adModel) {
        if (adModel == null) {
            return;
        }
        String adKey = adModel.getAdKey();
        // Null models and empty ad keys bind nothing.
        if (TextUtils.isEmpty(adKey)) {
            return;
        }
        // An entry already active for this key is rebound in place, so a second bind with the same
        // key neither creates an entry nor touches the idle pool.
        EntryBase entry = activeEntries.get(adKey);
        if (entry != null) {
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            downloadEntry.setContext(context);
            downloadEntry.bindListener(adStyle, dialogListener);
            downloadEntry.setDownloadModel(adModel);
            downloadEntry.bind();
            return;
        }
        if (!idleEntries.isEmpty()) {
            bindFromIdlePool(context, adStyle, dialogListener, adModel);
            return;
        }
        createAndBind(context, adStyle, dialogListener, adModel);
    }

    @Override
    public DownloadEntry getEntry(String adKey) {
        // Returns null for an empty key, an empty map or an entry that is not a DownloadEntry.
        if (activeEntries == null || activeEntries.size() == 0 || TextUtils.isEmpty(adKey)) {
            return null;
        }
        EntryBase entry = activeEntries.get(adKey);
        if (entry instanceof DownloadEntry) {
            return (DownloadEntry) entry;
        }
        return null;
    }

    @Override
    public void unbind(String adKey, int adStyleType) {
        if (TextUtils.isEmpty(adKey)) {
            return;
        }

        EntryBase entry = activeEntries.get(adKey);
        if (entry != null) {
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            // A style of 0 drops every binding at once; any other value removes just that style,
            // and a style that was not bound leaves the set unchanged.
            if (adStyleType == 0) {
                // 如果是解除所有绑定，清除所有关联
                downloadEntry.adStyleTypes.clear();
            } else {
                // 如果是解除特定类型绑定，仅移除该类型
                downloadEntry.adStyleTypes.remove(Integer.valueOf(adStyleType));
            }
            // 每次解绑后，检查是否仍有绑定
            boolean isEmpty = downloadEntry.adStyleTypes.isEmpty();
            // 如果为空，释放该条目并移入闲置池
            if (isEmpty) {
                // 标记为未绑定
                downloadEntry.bound = false;

                // 记录入池时间，供 cleanIdleEntries 使用
                downloadEntry.unbindTime = System.currentTimeMillis();

                // Teardown order: the engine listeners for the download are unregistered and any
                // unfinished query task is cancelled. Then the tracker is deactivated, its
                // callback is told about the current info and cleared, and pending handler
                // messages are removed.
                if (downloadEntry.downloadInfo != null) {
                    DownloadEngine.getInstance(AppContextHolder.getContext()).unregisterListeners(downloadEntry.downloadInfo.R0());
                }
                if (downloadEntry.queryTask != null && downloadEntry.queryTask.getStatus() != AsyncTask.Status.FINISHED) {
                    downloadEntry.queryTask.cancel(true);
                }

                // 停用进度跟踪器并释放其回调
                DownloadProgressTracker tracker = downloadEntry.progressTracker;
                // The info is captured before downloadInfo is nulled below, so onUnbind still
                // receives it.
                c_2 info = downloadEntry.downloadInfo;
                tracker.active = false;
                DownloadProgressTracker.Callback callback = tracker.callback;
                if (callback != null) {
                    ((TrackerCallback) callback).onUnbind(info);
                    tracker.callback = null;
                }
                // 清除 Handler 中的所有消息
                downloadEntry.handler.removeCallbacksAndMessages(null);

                // 清理引用
                downloadEntry.contextRef = null;
                // Dropping the context and info keeps a pooled entry from referring to its last
                // context or download until it is rebound.
                downloadEntry.downloadInfo = null;

                isEmpty = true;
            }
            // 只有在没有任何绑定时，才移入闲置池
            if (isEmpty) {
                // The entry leaves activeEntries only when its last style is unbound; partial
                // unbinds keep it active under the same key.
                idleEntries.add(entry);
                activeEntries.remove(adKey);
            }
            // 闲置池定期清理逻辑
            long currentTime = System.currentTimeMillis();
            // The sweep runs at most once per 120000 ms and is reached only when the key had an
            // active entry; with lastCleanupTime at 0 the first such unbind sweeps.
            if (currentTime - lastCleanupTime >= 2 * 60 * 1000) {
                lastCleanupTime = currentTime;
                cleanIdleEntries();
            }
        }
    }
    private void cleanIdleEntries() {
        if (idleEntries.isEmpty()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 准备待回收列表
        List<EntryBase> toRemove = new ArrayList<>();
        // The pool's iterator walks a snapshot, and removals are batched into toRemove for a
        // single removeAll afterwards.
        for (EntryBase entry : idleEntries) {
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            // 仍处于绑定状态的条目跳过
            if (downloadEntry.bound) {
                continue;
            }
            // 检查是否超过2分钟
            if (currentTime - downloadEntry.unbindTime > 2 * 60 * 1000) {
                // 从全局统计中移除该条目的数据
                DownloadStats stats = DownloadStats.DownloadStatsHolder.INSTANCE;
                // Only entries idle strictly longer than 120000 ms qualify: 130000 ms qualifies,
                // exactly 120000 ms does not. Their model and listeners are removed from
                // DownloadStats under the entry's downloadId.
                long key = downloadEntry.downloadId;
                stats.modelMap.remove(key);
                stats.eventListenerMap.remove(key);
                stats.confirmListenerMap.remove(key);
                toRemove.add(entry);
            }
        }
        // 从闲置池中移除
        if (!toRemove.isEmpty()) {
            idleEntries.removeAll(toRemove);
        }
    }

    @Override
    public void deleteDownload(String adKey, boolean isForce) {
        // 1. 判空处理
        if (TextUtils.isEmpty(adKey)) {
            return;
        }
        // Only an entry active for the key and holding download info can be deleted; otherwise the
        // call does nothing.
        EntryBase entry = activeEntries.get(adKey);
        if (entry != null) {
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            if (downloadEntry.downloadInfo != null) {
                // Forced deletion tells the notifier and deletes through the engine directly.
                // Otherwise deletion is handed to the service as an intent carrying R0() of the
                // download info.
                if (isForce) {
                    DownloadNotifier notifier = AdDownloadService.getInstance().notifier;
                    if (notifier != null) {
                        notifier.onDownloadDeleted(downloadEntry.downloadInfo);
                    }
                    DownloadEngine.getInstance(DownloadComponent.getAppContext()).deleteDownload(downloadEntry.downloadInfo.R0(), true);
                    return;
                }
                Intent intent = new Intent(AppContextHolder.getContext(), DownloadHandlerService.class);
                intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
                intent.putExtra("extra_click_download_ids", downloadEntry.downloadInfo.R0());
                AppContextHolder.getContext().startService(intent);
            }
        }
    }

    @Override
    public void handleDownload(String adKey, long downloadId, int actionType, DownloadEventListener downloadEventListener, DownloadConfirmListener downloadConfirmListener) {
        if (TextUtils.isEmpty(adKey)) {
            return;
        }
        EntryBase entry = activeEntries.get(adKey);
        if (entry != null) {
            DownloadEntry downloadEntry = (DownloadEntry) entry;
            // The new event and confirm listeners are stored on the entry and in DownloadStats
            // under the current downloadId before actionType is checked, so they stay registered
            // even when the exception below is thrown.
            downloadEntry.eventListener = downloadEventListener;
            downloadEntry.defaultMode = downloadEntry.getEventListener().getMode() == 0;
            DownloadStats.DownloadStatsHolder.INSTANCE.putEventListener(downloadEntry.downloadId, downloadEntry.getEventListener());
            downloadEntry.confirmListener = downloadConfirmListener;
            DownloadStats.DownloadStatsHolder.INSTANCE.putConfirmListener(downloadEntry.downloadId, downloadEntry.getConfirmListener());

            if (actionType != 2 && actionType != 1) {
                throw new IllegalArgumentException("error actionType");
            }

            // A positive id with a model recorded in DownloadStats switches the entry to that
            // model and id and points the tracker at it. A positive id with no recorded model
            // changes nothing, and a zero or negative id is reported to the monitor.
            if (downloadId > 0) {
                DownloadModel model = DownloadStats.DownloadStatsHolder.INSTANCE.getModel(downloadId);
                if (model != null) {
                    downloadEntry.downloadModel = model;
                    downloadEntry.downloadId = downloadId;
                    downloadEntry.progressTracker.setDownloadId(downloadEntry.downloadId);
                }
            } else {
                DownloadMonitor.reportInvalidDownloadId();
            }

            // The tracker gets first chance at the click; only when handleClick returns false does
            // the entry perform its own item click for action 1 or button click for action 2.
            if (!downloadEntry.progressTracker.handleClick(downloadEntry.getCurrentInfo(), actionType, downloadEntry.defaultMode)) {
                // The quick-app step runs only when the quick_app_enable_switch setting is 0 or
                // absent.
                if (AppContextHolder.getSettings().optInt("quick_app_enable_switch", 0) == 0) {
                    InstallHelper.handleQuickApp(downloadEntry.downloadModel);
                }
                if (actionType == 1) {
                    downloadEntry.performItemClick(true);
                } else if (actionType == 2) {
                    downloadEntry.performButtonClick(true);
                }
            }
        }
    }

    @Override
    public void addListener(DownloadActionListener listener) {
        // Null listeners are ignored; duplicates are kept, since the list does not check for them.
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
