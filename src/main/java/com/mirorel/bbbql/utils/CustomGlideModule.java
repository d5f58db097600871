package com.mirorel.bbbql.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import b.b.a.d_2;
import b.b.a.i;
import b.b.a.q.c_2;

/**
 * Image-loading module whose two hooks are left empty, so it keeps the library defaults.
 */
public class CustomGlideModule implements c_2 {
    @Override
    public void a(@NonNull Context context, @NonNull b.b.a.c_2 imageLoader, @NonNull i options) {

    }

    @Override
    public void a(@NonNull Context context, @NonNull d_2 registry) {

    }
}
