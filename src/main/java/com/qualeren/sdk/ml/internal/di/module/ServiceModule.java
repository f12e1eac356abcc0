package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;

import androidx.work.h0_2;

import activation.ui.e_2;

import bm.n_2;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

/**
 * All fields are filled in the constructor. Every field except preferences holds an h0_2.f0 result
 * over a factory built from context, database or this module.
 */
public final class ServiceModule {
    public final n_2 databaseLazy1;
    public final n_2 databaseLazy0;
    public final n_2 viterbiLazy;
    public final n_2 nextWordLazy;
    public final n_2 emptyLazy;
    public final n_2 tfModelLazy;
    public final n_2 modelLazy1;
    public final n_2 modelLazy4;
    public final n_2 modelLazy2;
    public final n_2 modelLazy5;
    public final n_2 modelLazy6;
    public final n_2 modelLazy7;
    public final n_2 serviceLazy1;
    public final n_2 serviceLazy2;
    public final n_2 serviceLazy3;
    public final n_2 serviceLazy4;
    public final n_2 serviceLazy5;
    public final n_2 serviceLazy6;
    public final n_2 banditLazy;
    public final PreferencesStore preferences;
    public final n_2 modelLazy10;
    public final n_2 modelLazy11;

    public ServiceModule(Context context, MlSdkDatabase database, PreferencesStore preferences) {
        e_2.t(context, "context");
        e_2.t(database, "database");
        e_2.t(preferences, "preferences");
        this.preferences = preferences;
        this.serviceLazy4 = h0_2.f0(new ServiceFactory(context, 4));
        this.serviceLazy2 = h0_2.f0(new ServiceFactory(context, 2));
        this.serviceLazy6 = h0_2.f0(new ServiceFactory(context, 6));
        this.serviceLazy3 = h0_2.f0(new ServiceFactory(context, 3));
        // The factories receive this before the constructor finishes. Any factory that read this
        // module's fields while being built would still see null in every field assigned below it.
        this.tfModelLazy = h0_2.f0(new ModelFactory(this, 0));
        this.modelLazy6 = h0_2.f0(new ModelFactory(this, 6));
        this.modelLazy1 = h0_2.f0(new ModelFactory(this, 1));
        this.modelLazy5 = h0_2.f0(new ModelFactory(this, 5));
        this.modelLazy4 = h0_2.f0(new ModelFactory(this, 4));
        this.modelLazy11 = h0_2.f0(new ModelFactory(this, 11));
        this.serviceLazy5 = h0_2.f0(new ServiceFactory(context, 5));
        this.modelLazy10 = h0_2.f0(new ModelFactory(this, 10));
        // The ModelFactory ids do not follow the field names: viterbiLazy uses 9, nextWordLazy
        // uses 8 and banditLazy uses 3.
        this.viterbiLazy = h0_2.f0(new ModelFactory(this, 9));
        this.nextWordLazy = h0_2.f0(new ModelFactory(this, 8));
        this.modelLazy7 = h0_2.f0(new ModelFactory(this, 7));
        this.modelLazy2 = h0_2.f0(new ModelFactory(this, 2));
        this.databaseLazy1 = h0_2.f0(new DatabaseFactory(database, this, 1));
        this.databaseLazy0 = h0_2.f0(new DatabaseFactory(database, this, 0));
        this.emptyLazy = h0_2.f0(CompositeFactory.nullInitializer);
        this.serviceLazy1 = h0_2.f0(new ServiceFactory(context, 1));
        this.banditLazy = h0_2.f0(new ModelFactory(this, 3));
    }
}
