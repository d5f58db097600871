package app.util;

import b.b.a.o.g;
import b.f.a.c0.a_2;
import b.k.b.a.c.b_2;

import d.e_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends b_2 {
    public JsonCallback() {
        super();
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        dataType = a_2.b(parameterizedType.getActualTypeArguments()[0]);
    }

    @Override
    public void a(Object response, int id) {
        String json = (String) response;
        try {
            T t = g.b().a(json, dataType);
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
    public void a(e_2 call, Exception e, int id) {
        onFailure(e);
    }
}
