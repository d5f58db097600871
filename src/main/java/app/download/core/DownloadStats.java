/*
 * Shared singleton keyed by ad download id. It holds models and event and confirm listeners in
 * memory, plus completion records that are also written to DownloadItemStore under a fixed name
 * and key. init loads saved records into itemMap; putItem and removeItem update the map and then
 * save all records as a list snapshot. Concurrent maps let callers on different threads update
 * them without extra locking.
 */
package app.download.core;

import app.download.api.common.model.DownloadConfirmListener;
import app.download.api.common.model.DownloadEventListener;
import app.download.api.common.model.DownloadModel;
import app.download.model.DownloadItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** 按广告下载 id 保存模型与监听；完成记录 itemMap 存到 DownloadItemStore */
public class DownloadStats {
    public static final String STORE_NAME = "sp_ad_download";
    public static final String STORE_KEY = "key_download_items";
    /**
     * Filled by DownloadEntry.setDownloadModel; this class never removes models.
     */
    public final Map<Long, DownloadModel> modelMap = new ConcurrentHashMap<>();
    public final Map<Long, DownloadEventListener> eventListenerMap = new ConcurrentHashMap<>();
    public final Map<Long, DownloadConfirmListener> confirmListenerMap = new ConcurrentHashMap<>();
    public final Map<Long, DownloadItem> itemMap = new ConcurrentHashMap<>();
    public final DownloadItemStore store = new DownloadItemStore();

    public static class DownloadStatsHolder {
        public static final DownloadStats INSTANCE = new DownloadStats();
    }

    /** 读入已保存的完成记录 */
    public void init() {
        // Adds to what is already in the map, so records put before init stay unless a loaded one
        // has the same id.
        for (DownloadItem item : store.load(STORE_NAME, STORE_KEY)) {
            itemMap.put(item.id, item);
        }
    }

    public DownloadModel getModel(long id) {
        return modelMap.get(id);
    }

    public void putModel(long id, DownloadModel model) {
        modelMap.put(id, model);
    }

    public void putEventListener(long id, DownloadEventListener listener) {
        eventListenerMap.put(id, listener);
    }

    // 没有确认监听时去掉旧的
    public void putConfirmListener(long id, DownloadConfirmListener listener) {
        // ConcurrentHashMap rejects null values, so a null listener becomes a removal instead.
        if (listener == null) {
            confirmListenerMap.remove(id);
        } else {
            confirmListenerMap.put(id, listener);
        }
    }

    public void putItem(DownloadItem item) {
        // Keyed by the ad id, so a new completion for the same ad replaces the old record.
        itemMap.put(item.id, item);
        // Saves a snapshot of every record after each change, not just the new one.
        store.save(STORE_NAME, STORE_KEY, new CopyOnWriteArrayList<>(itemMap.values()));
    }

    public void removeItem(long downloadId) {
        // Removing while iterating is allowed on ConcurrentHashMap views; every record with a
        // matching downloadId is dropped, e.g. {1:(1,7), 2:(2,7)} with 7 leaves an empty map.
        for (DownloadItem item : itemMap.values()) {
            if (item.downloadId == downloadId) itemMap.remove(item.id);
        }
        // Saves even when nothing matched.
        store.save(STORE_NAME, STORE_KEY, new CopyOnWriteArrayList<>(itemMap.values()));
    }
}
