/*
 * Persists lists of download items in SharedPreferences as one JSON object string per store name
 * and key, with each item stored under its id. load parses that string back into items and save
 * rebuilds and writes it. clear overwrites it with an empty string, which load reads as no items.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download.model.DownloadItem;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadItemStore {

    /**
     * 加载下载数据。
     */
    @NonNull
    public CopyOnWriteArrayList<DownloadItem> load(String storeName, String storeKey) {
        // A list is always returned: a missing or empty value yields an empty list, and a parse
        // failure returns the items read before it.
        CopyOnWriteArrayList<DownloadItem> items = new CopyOnWriteArrayList<>();
        try {
            SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
            String jsonStr = sp.getString(storeKey, "");

            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject root = new JSONObject(jsonStr);
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    JSONObject itemObj = root.optJSONObject(keys.next());
                    DownloadItem item = DownloadItem.fromJson(itemObj);
                    // Entries that fromJson does not turn into an item are skipped.
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public void clear(String storeName, String storeKey) {
        if (TextUtils.isEmpty(storeName) || TextUtils.isEmpty(storeKey)) {
            return;
        }
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
        sp.edit().putString(storeKey, "").apply();
    }

    /**
     * 保存数据。
     */
    public void save(String storeName, String storeKey, CopyOnWriteArrayList<DownloadItem> downloadItems) {
        if (downloadItems == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            for (DownloadItem item : downloadItems) {
                if (item != null) {
                    // Items with the same id share a key, so the later one replaces the earlier;
                    // for ids 3 and 7 the result is {"3":{...},"7":{...}}.
                    data.put(String.valueOf(item.id), item.toJson());
                }
            }
        } catch (Exception e) {
            // The write below still runs after a failure, saving the items added before it.
            e.printStackTrace();
        }

        // apply() 在后台写入磁盘
        AppContextHolder.getContext()
                .getSharedPreferences(storeName, Context.MODE_PRIVATE)
                .edit()
                .putString(storeKey, data.toString())
                .apply();
    }
}
