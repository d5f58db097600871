/*
 * Exercises the download component under Robolectric. A session manager binds download models to
 * entries by key and style, and starts or pauses downloads through an engine. It parks unbound
 * entries in an idle list for reuse and purges them, with their stats, once they are two minutes
 * old. Each test runs on state rebuilt by start(), which clears singletons and the shared stats
 * maps before re-running the application's onCreate. Later tests cover an item store, deletion
 * through the engine or a started service, and dialog listeners that log events and launch
 * activities.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.os.Looper;

import app.download.ad.api.model.DownloadEventInfo;
import app.download.api.common.model.*;
import app.download.core.*;
import app.download.engine.downloader.DownloadEngine;
import app.download.model.DownloadItem;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.g.c_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * A holder singleton, so its maps outlive each test and must be emptied in start().
     */
    DownloadStats stats = DownloadStats.DownloadStatsHolder.INSTANCE;
    DownloadSessionManager m;

    /** Robolectric keeps statics but makes a new app per test: start the component anew through it. */
    @Before
    public void start() {
        // Nulling these singletons and the scheduler's started flag lets app.onCreate build them
        // again; otherwise the previous test's manager, bound to an older application, would stay
        // in use.
        DownloadInitializer.instance = null;
        DownloadSessionManager.instance = null;
        DownloadEngine.instance = null;
        DownloadScheduler.Holder.INSTANCE.started = false;
        // All four maps are keyed by download id; leftovers from an earlier test would make the
        // containsKey checks below depend on run order.
        for (Map<Long, ?> map : Arrays.asList(stats.modelMap, stats.eventListenerMap, stats.confirmListenerMap, stats.itemMap)) map.clear();
        // Async tasks run inline, so their work is done by the time onCreate returns and the
        // session manager can be read right after.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.onCreate();
        // The cast gives the tests access to fields such as idleEntries and lastCleanupTime.
        m = (DownloadSessionManager) DownloadInitializer.instance.sessionManager;
    }

    static DownloadModel model(String key, long id) {
        return new DownloadModel(key, id, "http://dl.example/" + key + ".apk", "pkg." + key);
    }

    /**
     * Runs work posted to the main looper, so listener callbacks delivered by post reach the
     * test's lists.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindClickUnbindRebindReusesIdleEntry() {
        assertSame(app, AppContextHolder.getContext());
        assertTrue(DownloadEngine.instance.started);
        List<c_2> seen = new ArrayList<>();
        List<DownloadModel> starts = new ArrayList<>();
        m.addListener(starts::add);
        DownloadModel a = model("a", 11);
        m.bind(app, 1, seen::add, a);
        DownloadEntry e = m.getEntry("a");
        // Action type 1 starts the download for id 11 and tells every listener added through
        // addListener which model started.
        m.handleDownload("a", 11, 1, () -> 0, null);
        c_2 info = DownloadEngine.instance.getDownloadInfo(a.downloadUrl);
        assertEquals(c_2.STATUS_RUNNING, info.status);
        assertEquals(Arrays.asList(a), starts);
        // Action type 2 on the running download pauses it, and the same info object the engine
        // returned shows the new status.
        m.handleDownload("a", 11, 2, () -> 0, null);
        assertEquals(c_2.STATUS_PAUSED, info.status);
        idle();
        // The bind-time notification carries null because no download exists yet; the start and
        // the pause then each deliver the same info object.
        assertEquals(Arrays.asList(null, info, info), seen);
        // Style 0 removes the entry even though it was bound with style 1; it leaves the key map,
        // loses its bound flag and goes to idleEntries.
        m.unbind("a", 0);
        assertNull(m.getEntry("a"));
        assertFalse(e.bound);
        assertEquals(Arrays.asList(e), m.idleEntries);
        // Resuming the download after unbind adds nothing to seen, so an unbound entry no longer
        // forwards engine updates to its old listener.
        DownloadEngine.instance.resume(info.R0());
        idle();
        assertEquals(3, seen.size());
        // Binding a new key takes the idle entry instead of making one, and its style map is reset
        // so that only style 2 remains.
        m.bind(app, 2, null, model("b", 22));
        assertSame(e, m.getEntry("b"));
        assertTrue(e.bound);
        assertTrue(m.idleEntries.isEmpty());
        assertEquals(Collections.singleton(2), e.adStyleTypes.keySet());
    }

    @Test
    public void unbindOfOneStyleKeepsEntryActive() {
        List<c_2> one = new ArrayList<>(), two = new ArrayList<>();
        m.bind(app, 1, one::add, model("a", 11));
        m.bind(app, 2, two::add, model("a", 11));
        idle();
        DownloadEntry e = m.getEntry("a");
        // The entry is still bound through style 2, so it stays under its key and out of the idle
        // list.
        m.unbind("a", 1);
        assertSame(e, m.getEntry("a"));
        assertTrue(e.bound);
        assertTrue(m.idleEntries.isEmpty());
        // After the unbind, style 1's list stays at its two earlier calls, while style 2's third
        // call carries the info of the download just started.
        m.handleDownload("a", 11, 1, null, null);
        idle();
        assertEquals(2, one.size());
        assertNotNull(two.get(2));
        // Removing the last style unbinds the entry and parks it as idle.
        m.unbind("a", 2);
        assertNull(m.getEntry("a"));
        assertEquals(Arrays.asList(e), m.idleEntries);
    }

    @Test
    public void handleStoresListenersThenChecksActionAndId() {
        DownloadModel a = model("a", 11), b = model("b", 22);
        m.bind(app, 1, null, a);
        m.bind(app, 1, null, b);
        DownloadEventListener ev = () -> 1;
        DownloadConfirmListener cl = (mo, start) -> {};
        try {
            // Action type 3 throws, yet both listeners for id 11 are already stored and no
            // download exists, so storing comes before validation.
            m.handleDownload("a", 11, 3, ev, cl);
            fail();
        } catch (IllegalArgumentException x) {
            assertEquals("error actionType", x.getMessage());
        }
        assertSame(ev, stats.eventListenerMap.get(11L));
        assertSame(cl, stats.confirmListenerMap.get(11L));
        assertTrue(DownloadEngine.instance.downloads.isEmpty());
        DownloadEntry e = m.getEntry("a");
        // Id 0 matches no bound model: one line is logged under "DownloadMonitor" and the entry
        // keeps model a.
        m.handleDownload("a", 0, 2, ev, null);
        assertEquals(1, ShadowLog.getLogsForTag("DownloadMonitor").size());
        assertSame(a, e.downloadModel);
        // Id 22 belongs to model b, bound under key "b", and the entry for "a" switches to that
        // model and id.
        m.handleDownload("a", 22, 2, ev, null);
        assertSame(b, e.downloadModel);
        assertEquals(22, e.downloadId);
    }

    @Test
    public void idleEntryAndStatsDroppedAfterTwoMinutes() {
        m.bind(app, 1, null, model("a", 11));
        m.bind(app, 1, null, model("b", 12));
        // The confirm listener runs the start action at once, so the download starts and the stats
        // for id 11 are filled.
        m.handleDownload("a", 11, 1, () -> 1, (mo, start) -> start.run());
        m.unbind("a", 0);
        DownloadEntry ea = (DownloadEntry) m.idleEntries.get(0);
        // Entry a's unbind time is moved just over two minutes back, and the last cleanup two
        // minutes back, so the cleanup reached when b is unbound finds a expired.
        ea.unbindTime -= 2 * 60 * 1000 + 1;
        m.lastCleanupTime -= 2 * 60 * 1000;
        m.unbind("b", 0);
        // Only b's entry is left idle, every stats map has dropped id 11, and id 12's model is
        // kept.
        assertEquals(1, m.idleEntries.size());
        assertNotSame(ea, m.idleEntries.get(0));
        for (Map<Long, ?> map : Arrays.asList(stats.modelMap, stats.eventListenerMap, stats.confirmListenerMap)) assertFalse(map.containsKey(11L));
        assertTrue(stats.modelMap.containsKey(12L));
    }

    @Test
    public void itemStoreKeepsLastPerIdAndIgnoresNull() {
        DownloadItemStore s = new DownloadItemStore();
        // Id 1 appears twice; the later item (download id 101) is the one kept.
        s.save("n", "k", new CopyOnWriteArrayList<>(Arrays.asList(new DownloadItem(1, 100), new DownloadItem(1, 101), new DownloadItem(2, 200))));
        // Saving null leaves the earlier contents in place.
        s.save("n", "k", null);
        List<String> got = new ArrayList<>();
        for (DownloadItem i : s.load("n", "k")) got.add(i.id + ":" + i.downloadId);
        // The order of load's result is not relied on, so the strings are sorted before the
        // comparison.
        Collections.sort(got);
        assertEquals(Arrays.asList("1:101", "2:200"), got);
        s.clear("n", "k");
        assertTrue(s.load("n", "k").isEmpty());
    }

    @Test
    public void deleteForcedByEngineElseByService() {
        m.bind(app, 1, null, model("a", 11));
        m.bind(app, 1, null, model("b", 12));
        // Deleting b before any download exists starts no service.
        m.deleteDownload("b", false);
        assertNull(shadowOf(app).getNextStartedService());
        m.handleDownload("a", 11, 1, null, null);
        m.handleDownload("b", 12, 1, null, null);
        int ia = m.getEntry("a").downloadInfo.R0(), ib = m.getEntry("b").downloadInfo.R0();
        // A successful status puts an item for id 11 into itemMap, which the forced delete must
        // then remove.
        DownloadEngine.instance.setStatus(ia, c_2.STATUS_SUCCESS);
        assertTrue(stats.itemMap.containsKey(11L));
        // A forced delete removes the engine record and the item directly, without starting a
        // service.
        m.deleteDownload("a", true);
        assertFalse(DownloadEngine.instance.downloads.containsKey(ia));
        assertFalse(stats.itemMap.containsKey(11L));
        assertNull(shadowOf(app).getNextStartedService());
        // An unforced delete leaves the engine record and starts the handler service with the
        // delete action, passing the value of b's R0() as the extra.
        m.deleteDownload("b", false);
        assertTrue(DownloadEngine.instance.downloads.containsKey(ib));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadHandlerService.class.getName(), service.getComponent().getClassName());
        assertEquals("android.ss.intent.action.DOWNLOAD_DELETE", service.getAction());
        assertEquals(ib, service.getIntExtra("extra_click_download_ids", 0));
    }

    /**
     * A fresh showing dialog for each listener call, so the test can check whether that call
     * dismissed it.
     */
    Dialog shown() {
        Dialog d = new Dialog(app);
        d.show();
        return d;
    }

    @Test
    public void dialogButtonsReportEventsAndAct() throws Exception {
        // A finished download of a.apk gives the install listener a file to hand to the installer.
        int id = DownloadEngine.instance.download("http://dl.example/a.apk", "a.apk", i -> {}).R0();
        DownloadEngine.instance.setStatus(id, c_2.STATUS_SUCCESS);
        DownloadDialogHelper h = new DownloadDialogHelper();
        DownloadEventInfo ei = new DownloadEventInfo(11, "pkg.a");
        List<String> exits = new ArrayList<>();
        InstallDialogListener install = new InstallDialogListener(h, ei, app, new DownloadItem(11, id), () -> exits.add("exit"));
        h.setLastPackageName("pkg.a");
        // Cancel only resets the helper's remembered package name to the empty string.
        install.onCancel(shown());
        assertEquals("", h.lastPackageName);
        h.setLastPackageName("pkg.a");
        Dialog d = shown();
        // The negative button dismisses, runs the exit callback and also clears the remembered
        // name.
        install.onNegativeClick(d);
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("exit"), exits);
        assertEquals("", h.lastPackageName);
        // The positive button dismisses and starts an activity typed as an Android package
        // archive.
        install.onPositiveClick(d = shown());
        assertFalse(d.isShowing());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        OpenAppDialogListener open = new OpenAppDialogListener(h, app, ei);
        open.onNegativeClick(d = shown());
        assertFalse(d.isShowing());
        // No launcher activity exists yet for pkg.a, so this click is logged as failed; after
        // registering one, the next click starts it.
        open.onPositiveClick(shown());
        ComponentName main = new ComponentName("pkg.a", "pkg.a.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        open.onPositiveClick(shown());
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        List<String> events = new ArrayList<>();
        // Each message ends with " id=11 pkg=pkg.a". Stripping it leaves the event names in call
        // order: one per listener call, except onCancel, which logs nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DownloadEvent")) events.add(item.msg.replace(" id=11 pkg=pkg.a", ""));
        assertEquals(Arrays.asList("backdialog_exit", "backdialog_install", "market_openapp_cancel", "market_openapp_failed", "market_openapp_success"), events);
    }
}
