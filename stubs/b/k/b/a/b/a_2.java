// Stand-in for an unserved OkHttp helper library: the GET request builder, run on OkHttp.
package b.k.b.a.b;

import android.os.Handler;
import android.os.Looper;

import b.k.b.a.c.b_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {
    public static final OkHttpClient client = new OkHttpClient();
    public String a;
    public Object b;
    public Map<String, String> params = new LinkedHashMap<>();

    /** Adds a query parameter. */
    public a_2 a(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Builds the call. */
    public RequestCall a() {
        HttpUrl.Builder url = HttpUrl.get(a).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(client.newCall(new Request.Builder().url(url.build()).tag(b).build()));
    }

    public static class RequestCall {
        public final Call call;
        public final Handler handler = new Handler(Looper.getMainLooper());

        public RequestCall(Call call) {
            this.call = call;
        }

        /** Runs the call asynchronously; the callback, if any, gets the answer on the main thread. */
        public void a(final b_2 callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    if (callback != null) {
                        handler.post(() -> callback.a(c, e, 0));
                    }
                }

                @Override
                public void onResponse(Call c, Response response) throws IOException {
                    String body = response.body().string();
                    if (callback == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        handler.post(() -> callback.a((Object) body, 0));
                    } else {
                        IOException e = new IOException("HTTP " + response.code() + ": " + body);
                        handler.post(() -> callback.a(c, e, 0));
                    }
                }
            });
        }
    }
}
