// Stand-in for the ad SDK's downloader engine: keeps in memory the downloads it is asked for and
// their listeners, and moves them between running, paused and deleted when asked (it fetches nothing).
package app.download.engine.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.g.c_2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadEngine {
    public static DownloadEngine instance;
    public final Map<Integer, c_2> downloads = new ConcurrentHashMap<>();
    public final Map<Integer, Listener> listeners = new ConcurrentHashMap<>();
    public boolean started;

    public interface Listener {
        void onStatusChanged(c_2 info);
    }

    public static synchronized DownloadEngine getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadEngine();
            DownloadComponent.appContext = context.getApplicationContext();
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public c_2 getDownloadInfo(String url) {
        for (c_2 info : downloads.values()) {
            if (info.url.equals(url)) return info;
        }
        return null;
    }

    /** 新建（或重新开始）一个下载，id 由地址得出 */
    public c_2 download(String url, String name, Listener listener) {
        int id = url.hashCode();
        File dir = new File(DownloadComponent.appContext.getFilesDir(), "downloads");
        c_2 info = new c_2(id, url, new File(dir, name).getPath());
        info.status = c_2.STATUS_RUNNING;
        downloads.put(id, info);
        listeners.put(id, listener);
        listener.onStatusChanged(info);
        return info;
    }

    public void registerListener(int id, Listener listener) {
        listeners.put(id, listener);
    }

    public void unregisterListeners(int id) {
        listeners.remove(id);
    }

    public void pause(int id) {
        setStatus(id, c_2.STATUS_PAUSED);
    }

    public void resume(int id) {
        setStatus(id, c_2.STATUS_RUNNING);
    }

    public void deleteDownload(int id, boolean deleteFile) {
        c_2 info = downloads.remove(id);
        if (info == null) return;
        if (deleteFile) new File(info.savePath).delete();
        setStatus(info, c_2.STATUS_DELETED);
        listeners.remove(id);
    }

    public void setStatus(int id, int status) {
        c_2 info = downloads.get(id);
        if (info != null) setStatus(info, status);
    }

    private void setStatus(c_2 info, int status) {
        info.status = status;
        Listener listener = listeners.get(info.id);
        if (listener != null) listener.onStatusChanged(info);
    }
}
