/*
 * Overrides b_2's two a methods only to log: exceptions as errors, responses at debug level.
 */
package app.remote.net;

import android.util.Log;

import b.k.b.a.c.b_2;

import okhttp3.Call;

public class ActiveCallback extends b_2 {
    @Override
    public void a(Call call, Exception e, int id) {
        // toString gives the class and message, without a stack trace.
        Log.e("ActiveCallback", e.toString());
    }

    @Override
    public void a(Object response, int id) {
        Log.d("ActiveCallback", String.valueOf(response));
    }
}
