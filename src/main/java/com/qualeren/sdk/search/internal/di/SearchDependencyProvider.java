/*
 * Supplies one of five search dependencies from get(), chosen by the index fixed at construction.
 * Index 0 gives the above-keyboard advert config, 1 a new SearchImpressions, 2 the main coroutine
 * dispatcher, 3 an ad loader, and any other index the consent status provider. Branches 0, 3 and
 * the default read a static component that must be set before get() runs, then take the value from
 * one of its providers. Every branch except 1 passes its value through Dagger's
 * checkNotNullFromProvides, which throws on null. SearchComponent decides which of these results
 * are cached.
 */
package com.qualeren.sdk.search.internal.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.b1_2;

import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;
import com.qualeren.sdk.ump.ConsentStatusProvider;
import com.qualeren.sdk.ump.di.UmpComponentImpl;

import kotlinx.coroutines.MainCoroutineDispatcher;

import ads.admob.AdLoaderManager;
import bindings.RecentSearchesBinding;
import com.qualeren.sdk.AdvertsBuilder;
import consent.UmpComponent;

public final class SearchDependencyProvider implements dagger.internal.Factory {
    public final int index;
    public final b1_2 activity;

    public SearchDependencyProvider(b1_2 moduleOwner, int index) {
        this.index = index;
        this.activity = moduleOwner;
    }

    @Override
    public final Object get() {
        int i = this.index;
        b1_2 moduleOwner = this.activity;
        switch (i) {
            case 0: {
                // getClass() throws NullPointerException when the owner is null, so every branch
                // fails at this point before doing anything else.
                moduleOwner.getClass();
                AdvertsBuilder adverts = com.bumptech.glide.c_2.e;
                // The static component must be set before get() runs. If it is not, e_2.throwUninitializedPropertyAccessException gets
                // the field name, and if that call returns, throw null raises
                // NullPointerException.
                if (adverts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adverts");
                    throw null;
                }
                AboveKeyboardAdvert nimbusAdAboveKbConfig = ((MochaAdvertsSdk) ((javax.inject.Provider) adverts.getAdverts()).get()).getNimbusAdAboveKbConfig();
                dagger.internal.Preconditions.checkNotNullFromProvides(nimbusAdAboveKbConfig);
                return nimbusAdAboveKbConfig;
            }
            case 1: {
                moduleOwner.getClass();
                // A new object on every call; SearchComponent wraps index 1 in DoubleCheck to keep
                // a single one.
                return new SearchImpressions();
            }
            case 2: {
                moduleOwner.getClass();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                dagger.internal.Preconditions.checkNotNullFromProvides(mainDispatcher);
                return mainDispatcher;
            }
            case 3: {
                moduleOwner.getClass();
                // Same guard as branch 0, this time reporting admobPluginComponent as the missing
                // name.
                RecentSearchesBinding admobPluginComponent = com.bumptech.glide.c_2.m;
                if (admobPluginComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
                    throw null;
                }
                AdLoaderManager admobAdDataSource = (AdLoaderManager) ((javax.inject.Provider) admobPluginComponent.ninth).get();
                dagger.internal.Preconditions.checkNotNullFromProvides(admobAdDataSource);
                return admobAdDataSource;
            }
            // Catches 4 and every other index not listed above, so an unexpected index also
            // returns the consent status provider.
            default: {
                moduleOwner.getClass();
                UmpComponent umpComponent = com.bumptech.glide.c_2.q;
                if (umpComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("umpComponent");
                    throw null;
                }
                // The component's provider must return a UmpComponentImpl; any other type throws
                // ClassCastException here.
                ConsentStatusProvider consentStatusProvider = ((UmpComponentImpl) ((javax.inject.Provider) umpComponent.consentManagerProvider).get()).consentStatusProvider;
                dagger.internal.Preconditions.checkNotNullFromProvides(consentStatusProvider);
                return consentStatusProvider;
            }
        }
    }
}
