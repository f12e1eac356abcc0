package com.qualeren.sdk.internal.repository.keyboardthemes;
import kotlin.jvm.internal.Intrinsics;

import app.di.ComponentRegistry;

import kotlin.Lazy;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.emoji.data.ServiceFactoryLambda;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import client.ClientWrapper;

public final class KeyboardThemesRepository {
    public final DatabaseHolder database;
    public final ClientWrapper settings;
    public final Lazy themes = kotlin.LazyKt.lazy(new ServiceFactoryLambda(this, 4));

    /**
     * Throws an uninitialized-property error for framework if the component registry is not set
     * yet. Both fields come from it.
     */
    public KeyboardThemesRepository() {
        ComponentRegistry componentRegistry = c_2.c;
        if (componentRegistry != null) {
            this.database = (DatabaseHolder) componentRegistry.databaseProvider;
            this.settings = (ClientWrapper) componentRegistry.postsProvider;
        } else {
            Intrinsics.throwUninitializedProperty("framework");
            throw null;
        }
    }
}
