/*
 * Builds framework-level objects on demand for dependency injection. Each lazy field wraps a
 * FrameworkModuleFactory that gets this module, the context and an int selecting what it builds.
 * Kotlin's lazy runs that factory once, on the first getValue, and caches the result.
 */
package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

import java.util.List;


public final class FrameworkModule {
    public final Lazy cacheLazy;
    public final Lazy modelsLazy;
    public final Lazy emojiLazy;
    public final Lazy moshiLazy;
    public final PreferencesStore preferences;


    /**
     * The preferences field is stored directly. The other four fields hold lazy results, which
     * FrameworkProvider reads through getValue().
     */
    public FrameworkModule(Context context, List networkInterceptors, PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        // Only the models factory receives the network interceptor list; the other three get null.
        // The int ids 0 to 3 decide what each field holds, so swapping ids changes the results
        // even though reordering these lines does not.
        this.cacheLazy = kotlin.LazyKt.lazy(new FrameworkModuleFactory(this, context, null, 0));
        this.modelsLazy = kotlin.LazyKt.lazy(new FrameworkModuleFactory(this, context, networkInterceptors, 1));
        this.emojiLazy = kotlin.LazyKt.lazy(new FrameworkModuleFactory(this, context, null, 2));
        this.moshiLazy = kotlin.LazyKt.lazy(new FrameworkModuleFactory(this, context, null, 3));
    }
}
