/*
 * Builds a toast on the application context, stores it in ToastUtils.currentToast and shows it.
 * Unlike ToastUtils.show, it does not cancel the previous toast.
 */
package app.util;

import android.widget.Toast;

public final class ToastShowTask implements Runnable {

    public final CharSequence text;
    public final int duration;

    public ToastShowTask(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.currentToast = Toast.makeText(
                ActivityTracker.getApplication(), text, duration);
        ToastUtils.currentToast.show();
    }
}
