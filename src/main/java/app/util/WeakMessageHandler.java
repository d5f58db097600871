/*
 * Forwards messages to a MessageListener that is held only weakly, so a pending message does not
 * keep the listener alive. Once the listener is collected, its messages are dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {
    public final WeakReference<MessageListener> listener;

    public WeakMessageHandler(MessageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = this.listener.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
