/*
 * Forwards each event tag and info to the event handler held by DownloadInitializer.
 */
package app.download.core;

import app.download.ad.api.model.DownloadEventInfo;

/** 事件上报，交给 DownloadInitializer 的事件处理 */
public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void sendEvent(String tag, DownloadEventInfo info) {
        // Requires DownloadInitializer.instance and its eventListener to be set before any event
        // is sent.
        DownloadInitializer.instance.eventListener.onEvent(tag, info);
    }
}
