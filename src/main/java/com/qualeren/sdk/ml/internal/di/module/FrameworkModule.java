package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;

import androidx.work.h0_2;

import activation.ui.e_2;

import bm.n_2;

import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

import java.util.List;

import app.overscroll.LambdaAction;

public final class FrameworkModule {
    public final n_2 cacheLazy;
    public final n_2 modelsLazy;
    public final n_2 emojiLazy;
    public final n_2 moshiLazy;
    public final PreferencesStore preferences;


    /**
     * The preferences field is stored directly. The other four fields hold h0_2.f0 results, which
     * FrameworkProvider reads through getValue().
     */
    public FrameworkModule(Context context, List networkInterceptors, PreferencesStore preferences) {
        e_2.t(context, "context");
        e_2.t(preferences, "preferences");
        this.preferences = preferences;
        this.cacheLazy = h0_2.f0(new ServiceFactory(context, 0));
        // Unlike context and preferences, networkInterceptors gets no e_2.t call before it is
        // passed on.
        this.modelsLazy = h0_2.f0(new LambdaAction(29, this, networkInterceptors));
        this.emojiLazy = h0_2.f0(new com.qualeren.sdk.emoji.data.ServiceFactoryLambda(this, 5));
        this.moshiLazy = h0_2.f0(CompositeFactory.emptyInitializer);
    }
}
