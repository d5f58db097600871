/*
 * Routes permission results by request code. A PermissionCallback stored at that index gets one
 * onGranted or onDenied call per permission. For a null entry, the results are copied into
 * pendingResults and every thread waiting on lock is woken.
 */
package app.util;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    public interface PermissionCallback{
        void onGranted(String name);
        void onDenied(String name);
    }

    public static int[] pendingResults;
    public static List<PermissionCallback> callbacks = new ArrayList<>();
    public static Object lock = new Object();

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        System.out.println("requestCode=" + requestCode + " permissions-leng=" + permissions.length);
        // requestCode is used as a list index, so it must be below callbacks.size().
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            int j = 0;
            // Slots holding -2 are filled in order from grantResults, so {0, -2, -2} with
            // grantResults {-1, 0} becomes {0, -1, 0}.
            for (int i = 0; i < pendingResults.length; i ++){
                if (pendingResults[i] == -2) {
                    pendingResults[i] = grantResults[j];
                    j ++;
                }
            }
            synchronized (lock){
                try {
                    lock.notifyAll();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {
            for (int i = 0; i < grantResults.length; i ++){
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED){
                    callback.onGranted(permissions[i]);
                } else {
                    callback.onDenied(permissions[i]);
                }
            }
        }
    }
}
