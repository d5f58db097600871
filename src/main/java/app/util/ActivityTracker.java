/*
 * Keeps static, process-wide activity state fed by lifecycleCallbacks. It tracks the live
 * activities, a weak reference to the latest created, started or resumed activity, and a count of
 * started activities; when that count drops to zero, Flags.enabled is turned off. getApplication
 * returns the stored Application and fails fast while it is unset.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.user.Flags;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ActivityTracker {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    /**
     * Held weakly so the tracker does not keep a finished activity in memory, which means get()
     * may return null.
     */
    public static WeakReference<Activity> topActivity;
    /**
     * This is incremented on start and decremented on stop, so zero means no activity is currently
     * started.
     */
    public static int activityCount;
    public static List<Activity> activities = new LinkedList<>();

    /**
     * These callbacks take effect only once they are registered on the Application. Activities
     * created before that are absent from the list and the count.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    activities.add(activity);
                    setTopActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activityCount++;
                    setTopActivity(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    activityCount--;
                    if (activityCount == 0) {

                        Flags.enabled = false;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activities.remove(activity);
                }
            };

    public static Application getApplication() {
        if (application == null) {
            throw new NullPointerException("u should init first");
        }
        return application;
    }

    public static void setTopActivity(Activity activity) {
        // The reference is replaced only for a different activity, so repeated callbacks for the
        // same activity reuse it. The activity passed in must be non-null.
        if (topActivity == null || !activity.equals(topActivity.get())) {
            topActivity = new WeakReference<>(activity);
        }
    }
}
