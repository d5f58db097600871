// Stand-in for an unserved OkHttp helper library: the string callback. Both answers arrive on the main thread.
package b.k.b.a.c;

import okhttp3.Call;

public abstract class b_2 {
    /** Error: the request failed or the answer was not 2xx. */
    public abstract void a(Call call, Exception e, int id);

    /** Success: the body as a String. */
    public abstract void a(Object response, int id);
}
