/*
 * Turns a JSON string into T with Gson and reports the outcome to onSuccess or onFailure. The
 * target type is read from the subclass's generic superclass, so it must be subclassed with a
 * concrete type argument, as in new JsonCallback<UserBean>() {}.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import b.k.b.a.c.b_2;

import okhttp3.Call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends b_2 {
    public JsonCallback() {
        super();
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            // A raw subclass reports a plain Class as its superclass type and is rejected here.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        dataType = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    }

    @Override
    public void a(Object response, int id) {
        String json = (String) response;
        try {
            T t = new Gson().fromJson(json, dataType);
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e);
        }
    }

    public Type dataType;

    public abstract void onSuccess(T data);

    public abstract void onFailure(Exception e);

    @Override
    public void a(Call call, Exception e, int id) {
        onFailure(e);
    }
}
