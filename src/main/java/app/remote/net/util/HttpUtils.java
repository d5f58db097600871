/*
 * Stores the URL in a new a_2's field a, then passes the callback to a().a.
 */
package app.remote.net.util;

import b.k.b.a.b.a_2;
import b.k.b.a.c.b_2;

public class HttpUtils {
    public static void get(String url, b_2 callback) {
        a_2 request = new a_2();
        request.a = url;
        request.a().a(callback);
    }
}
