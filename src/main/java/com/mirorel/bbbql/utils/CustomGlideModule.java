/*
 * Implements Glide's GlideModule interface with both hooks empty, so it registers no components
 * and changes no builder options, and Glide keeps its defaults.
 */
package com.mirorel.bbbql.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class CustomGlideModule implements GlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry options) {

    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder registry) {

    }
}
