/*
 * Takes a DatabaseHolder and a Moshi from the FrameworkComponent in c_2.c at construction, and
 * throws if c_2.c is unset. Themes are built by KeyboardThemesLoader, which receives this
 * instance. The loader runs only on the first access of themes, after the constructor has filled
 * both fields.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes;
import kotlin.jvm.internal.Intrinsics;

import framework.FrameworkComponent;

import kotlin.Lazy;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import com.squareup.moshi.Moshi;

public final class KeyboardThemesRepository {
    public final DatabaseHolder database;
    public final Moshi settings;
    public final Lazy themes = kotlin.LazyKt.lazy(new KeyboardThemesLoader(this));

    public KeyboardThemesRepository() {
        FrameworkComponent componentRegistry = c_2.c;
        if (componentRegistry != null) {
            this.database = (DatabaseHolder) componentRegistry.databaseProvider;
            this.settings = (Moshi) componentRegistry.postsProvider;
        } else {
            Intrinsics.throwUninitializedProperty("framework");
            throw null;
        }
    }
}
