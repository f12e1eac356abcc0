/*
 * Holds the ML service objects that Dagger hands out, each created only when first requested. The
 * constructor wraps every factory in Kotlin's lazy, which runs it once on the first getValue and
 * caches the result. ServiceProvider reads tfModelLazy, banditLazy, nextWordLazy and viterbiLazy.
 * No factory runs during construction, so a factory handed this module can still read fields
 * assigned after it.
 */
package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

/**
 * All fields are filled in the constructor. Every field except preferences holds a lazy result
 * over a factory built from context, database or this module.
 */
public final class ServiceModule {
    public final Lazy databaseLazy1;
    public final Lazy databaseLazy0;
    public final Lazy viterbiLazy;
    public final Lazy nextWordLazy;
    public final Lazy emptyLazy;
    public final Lazy tfModelLazy;
    public final Lazy modelLazy1;
    public final Lazy modelLazy4;
    public final Lazy modelLazy2;
    public final Lazy modelLazy5;
    public final Lazy modelLazy6;
    public final Lazy modelLazy7;
    public final Lazy serviceLazy1;
    public final Lazy serviceLazy2;
    public final Lazy serviceLazy3;
    public final Lazy serviceLazy4;
    public final Lazy serviceLazy5;
    public final Lazy serviceLazy6;
    public final Lazy banditLazy;
    public final PreferencesStore preferences;
    public final Lazy modelLazy10;
    public final Lazy modelLazy11;

    public ServiceModule(Context context, MlSdkDatabase database, PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // Preferences are kept as given rather than wrapped in a lazy, so they exist as soon as
        // the module does.
        this.preferences = preferences;
        // ServiceFactory gets only the context, ModelFactory only this module, and BrandsModule
        // both the database and this module. The int picks what each builds.
        this.serviceLazy4 = kotlin.LazyKt.lazy(new ServiceFactory(context, 4));
        this.serviceLazy2 = kotlin.LazyKt.lazy(new ServiceFactory(context, 2));
        this.serviceLazy6 = kotlin.LazyKt.lazy(new ServiceFactory(context, 6));
        this.serviceLazy3 = kotlin.LazyKt.lazy(new ServiceFactory(context, 3));
        this.tfModelLazy = kotlin.LazyKt.lazy(new ModelFactory(this, 0));
        this.modelLazy6 = kotlin.LazyKt.lazy(new ModelFactory(this, 6));
        this.modelLazy1 = kotlin.LazyKt.lazy(new ModelFactory(this, 1));
        this.modelLazy5 = kotlin.LazyKt.lazy(new ModelFactory(this, 5));
        this.modelLazy4 = kotlin.LazyKt.lazy(new ModelFactory(this, 4));
        this.modelLazy11 = kotlin.LazyKt.lazy(new ModelFactory(this, 11));
        this.serviceLazy5 = kotlin.LazyKt.lazy(new ServiceFactory(context, 5));
        this.modelLazy10 = kotlin.LazyKt.lazy(new ModelFactory(this, 10));
        // Factory ids do not follow field names: viterbiLazy uses 9, nextWordLazy 8 and banditLazy
        // 3. Match a new field by its id, not by its suffix.
        this.viterbiLazy = kotlin.LazyKt.lazy(new ModelFactory(this, 9));
        this.nextWordLazy = kotlin.LazyKt.lazy(new ModelFactory(this, 8));
        this.modelLazy7 = kotlin.LazyKt.lazy(new ModelFactory(this, 7));
        this.modelLazy2 = kotlin.LazyKt.lazy(new ModelFactory(this, 2));
        this.databaseLazy1 = kotlin.LazyKt.lazy(new BrandsModule(database, this, 1));
        this.databaseLazy0 = kotlin.LazyKt.lazy(new BrandsModule(database, this, 0));
        // Shares the single CompositeFactory.nullInitializer instead of creating a new factory
        // object.
        this.emptyLazy = kotlin.LazyKt.lazy(CompositeFactory.nullInitializer);
        this.serviceLazy1 = kotlin.LazyKt.lazy(new ServiceFactory(context, 1));
        this.banditLazy = kotlin.LazyKt.lazy(new ModelFactory(this, 3));
    }
}
