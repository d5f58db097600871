/*
 * Overrides b_2's two a methods only to log: exceptions as errors, responses at debug level.
 */
package app.remote.net;

import android.util.Log;

import b.k.b.a.c.b_2;

import okhttp3.Call;

public class CollectCallback extends b_2 {
    @Override
    public void a(Call call, Exception e, int id) {
        // toString gives the class and message, without a stack trace.
        Log.e("CollectCallback", e.toString());
    }

    @Override
    public void a(Object response, int id) {
        Log.d("CollectCallback", String.valueOf(response));
    }
}
