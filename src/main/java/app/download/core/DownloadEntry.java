/*
 * Tracks one ad's download: the listeners bound per ad style, the model, the latest engine info,
 * and how item and button clicks map to start, resume, pause or install. setDownloadModel must run
 * before bind and the click methods, since they read the model and its URL. bind starts a
 * background query whose result, and each later update routed through DownloadProgressTracker and
 * TrackerCallback, is stored in downloadInfo and pushed to every style listener on the main
 * thread. startDownload asks the engine to download and notifies the session manager's action
 * listeners.
 */
package app.download.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.model.DownloadConfirmListener;
import app.download.api.common.model.DownloadDialogListener;
import app.download.api.common.model.DownloadEventListener;
import app.download.api.common.model.DownloadModel;
import app.download.api.common.model.listener.DownloadActionListener;
import app.download.engine.app.AdDownloadService;
import app.download.engine.downloader.DownloadEngine;

import com.ss.android.socialbase.downloader.g.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个广告 key 的下载条目：按样式类型绑定的监听、模型、下载信息与点击处理。
 */
public class DownloadEntry extends EntryBase {
    /**
     * Held weakly so the entry does not keep an activity alive; getContext falls back to the app
     * context once it is cleared.
     */
    public WeakReference<Context> contextRef;
    // 样式类型 -> 该样式的监听
    public final Map<Integer, DownloadDialogListener> adStyleTypes = Collections.synchronizedMap(new HashMap<>());
    public DownloadModel downloadModel;
    /**
     * Copied from the model and handed to the tracker, so completion records use the same id.
     */
    public long downloadId;
    public boolean bound;
    public long unbindTime;
    /**
     * Written by the query result, by startDownload and by tracker callbacks, and read by click
     * handlers; volatile makes each write visible to readers on other threads.
     */
    public volatile c_2 downloadInfo;
    /**
     * Replaced on each bind by the newly started query.
     */
    public AsyncTask<String, Void, c_2> queryTask;
    /**
     * One tracker per entry, kept across binds, so the engine listener is always the same object.
     */
    public final DownloadProgressTracker progressTracker = new DownloadProgressTracker();
    /**
     * Main-looper handler used to post listener notifications onto the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DownloadEventListener eventListener;
    public DownloadConfirmListener confirmListener;
    public boolean defaultMode;

    public void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void bindListener(int adStyle, DownloadDialogListener listener) {
        adStyleTypes.put(adStyle, listener);
    }

    public void setDownloadModel(DownloadModel model) {
        downloadModel = model;
        downloadId = model.getId();
        progressTracker.setDownloadId(downloadId);
        // Registers the model in the shared stats under the same id, so it can be looked up by
        // download id.
        DownloadStats.DownloadStatsHolder.INSTANCE.putModel(downloadId, model);
    }

    /** 标记绑定、接上进度回调，并在后台查询该地址已有的下载 */
    public void bind() {
        // QueryTask drops its result while bound is false, so this must be set before the query
        // starts.
        bound = true;
        progressTracker.active = true;
        // The callback is created only once, so repeated binds reuse the same TrackerCallback.
        if (progressTracker.callback == null) {
            progressTracker.callback = new TrackerCallback(this);
        }
        // Needs setDownloadModel first, since it reads the model's URL; AsyncTask.execute must be
        // called on the main thread.
        queryTask = new QueryTask(this).execute(downloadModel.getDownloadUrl());
    }

    public DownloadEventListener getEventListener() {
        // 未传入时为默认模式
        return eventListener != null ? eventListener : () -> 0;
    }

    public DownloadConfirmListener getConfirmListener() {
        return confirmListener;
    }

    /** 当前下载信息；后台查询未返回时直接向下载器查 */
    public c_2 getCurrentInfo() {
        c_2 info = downloadInfo;
        // The engine lookup runs on the calling thread and its result may be null; click handlers
        // treat null as not yet downloaded.
        return info != null ? info : engine().getDownloadInfo(downloadModel.getDownloadUrl());
    }

    /** 条目点击：未下载则开始，暂停则继续，完成则安装；下载中不暂停 */
    public void performItemClick(boolean report) {
        if (report) EventReporter.Holder.INSTANCE.sendEvent("click_item", eventInfo());
        c_2 info = getCurrentInfo();
        // Null and deleted both count as no download, so a fresh download is started.
        if (info == null || info.status == c_2.STATUS_DELETED) {
            if (confirmListener != null) {
                // With a confirm listener the start is deferred and happens only if the listener
                // runs the method reference.
                confirmListener.onConfirm(downloadModel, this::startDownload);
            } else {
                startDownload();
            }
        } else if (info.status == c_2.STATUS_PAUSED) {
            engine().resume(info.R0());
        } else if (info.status == c_2.STATUS_SUCCESS) {
            // Install uses the app context when the weak context is gone; any status other than
            // deleted, paused or success, running included, leaves this click with no effect.
            AdDownloadService.startInstall(getContext(), info.R0());
        }
    }

    /** 按钮点击：下载中则暂停，其余同条目点击 */
    public void performButtonClick(boolean report) {
        // Only the button pauses a running download; everything else goes to the item path with
        // report false, so the click is reported once, as click_button.
        if (report) EventReporter.Holder.INSTANCE.sendEvent("click_button", eventInfo());
        c_2 info = getCurrentInfo();
        if (info != null && info.status == c_2.STATUS_RUNNING) {
            engine().pause(info.R0());
        } else {
            performItemClick(false);
        }
    }

    public void startDownload() {
        // The file name is the package name plus .apk, e.g. com.foo gives com.foo.apk; the
        // returned info replaces downloadInfo at once, and the tracker is passed as the engine's
        // listener.
        downloadInfo = engine().download(downloadModel.getDownloadUrl(), downloadModel.getPackageName() + ".apk", progressTracker);
        // Runs on the caller's thread; the listeners come from the shared session manager.
        for (DownloadActionListener listener : DownloadSessionManager.getInstance().listeners) {
            listener.onDownloadStart(downloadModel);
        }
    }

    public void notifyListeners(c_2 info) {
        // Iterates over a copy, so listeners added or removed during a callback do not disturb the
        // loop; null listeners are skipped.
        for (DownloadDialogListener listener : new ArrayList<>(adStyleTypes.values())) {
            if (listener != null) listener.onDownloadStatus(info);
        }
    }

    public Context getContext() {
        Context context = contextRef == null ? null : contextRef.get();
        return context != null ? context : AppContextHolder.getContext();
    }

    public DownloadEventInfo eventInfo() {
        // A new object each call, built from the current id and package name.
        return new DownloadEventInfo(downloadId, downloadModel.getPackageName());
    }

    public static DownloadEngine engine() {
        // The engine is always looked up with the app context, not the entry's own context.
        return DownloadEngine.getInstance(AppContextHolder.getContext());
    }

    /** 查询已有下载，返回后接上监听并通知各样式 */
    public static class QueryTask extends AsyncTask<String, Void, c_2> {
        public final DownloadEntry entry;

        public QueryTask(DownloadEntry entry) {
            this.entry = entry;
        }

        @Override
        protected c_2 doInBackground(String... urls) {
            // Runs off the main thread, so the engine lookup does not block the UI.
            return engine().getDownloadInfo(urls[0]);
        }

        @Override
        protected void onPostExecute(c_2 info) {
            // Drops the result if the entry was unbound while the query ran.
            if (!entry.bound) return;
            if (info != null) {
                entry.downloadInfo = info;
                // Registers the tracker with the engine for an existing download, so its later
                // changes reach this entry.
                engine().registerListener(info.R0(), entry.progressTracker);
            }
            // Listeners are notified even when info is null, which tells each style there is no
            // download yet.
            entry.notifyListeners(info);
        }
    }
}
