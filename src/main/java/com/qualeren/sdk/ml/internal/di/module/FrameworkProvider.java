/*
 * Serves framework objects to Dagger, chosen by an int id fixed at construction. Each get reads
 * the shared FrameworkModule, so repeated calls return the same cached lazy values or the same
 * stored preferences, not new instances.
 */
package com.qualeren.sdk.ml.internal.di.module;
import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.framework.cache.ModelUnzipper;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class FrameworkProvider<T> implements Provider<T> {
    public final int providerId;

    public final FrameworkModule module;

    public FrameworkProvider(FrameworkModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        FrameworkModule module = this.module;
        // Id 0 reads emojiLazy as a ModelUnzipper and id 1 reads moshiLazy. Any other id, such as
        // 2 or -1, returns the stored preferences. A null result throws, and a value of another
        // type fails the cast with ClassCastException.
        switch (providerId) {
            case 0:;
                ModelUnzipper modelUnzipper = (ModelUnzipper)(module.emojiLazy.getValue());
                dagger.internal.Preconditions.checkNotNullFromProvides(modelUnzipper);
                return (T) modelUnzipper;
            case 1:;
                Moshi instance = (Moshi)(module.moshiLazy.getValue());
                Intrinsics.checkNotNullExpressionValue(instance, "moshi");
                return (T) instance;
            default:;
                PreferencesStore store = module.preferences;
                dagger.internal.Preconditions.checkNotNullFromProvides(store);
                return (T) store;
        }
    }
}
