/*
 * Shows toasts on the main thread and keeps only the newest one on screen by cancelling the stored
 * currentToast before replacing it.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast currentToast;

    // the density is read when the class loads but not used
    static {
        // Loading this class requires ActivityTracker.application to be set, because
        // getApplication throws otherwise.
        float density = ActivityTracker.getApplication().getResources()
                .getDisplayMetrics().density;
    }

    public static void show(CharSequence text, int duration) {
        // Posting to the main looper lets show be called from any thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentToast != null) {
                    currentToast.cancel();
                    currentToast = null;
                }
                currentToast = Toast.makeText(ActivityTracker.getApplication(), text, duration);
                currentToast.show();
            }
        });
    }
}
