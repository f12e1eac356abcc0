package com.qualeren.sdk.search.internal.di;

import androidx.fragment.app.b1_2;

import app.sheet.UpgradeStatusChecker;

import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;
import com.qualeren.sdk.gifs.di.GifsServiceProvider;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import com.qualeren.sdk.internal.repository.search.SearchRepository2;

import core.CoreComponent;

import com.squareup.moshi.Moshi;

import app.vibes.n_2;

import app.wiring2.f_2;

import app.injection2.e_2;

/**
 * Builds all search dependencies in the constructor. Each provider must be created after every
 * provider passed into it.
 */
public final class SearchComponent {
    public final b1_2 activity;
    public final CoreComponent preferences;
    public final ClientPreferences dataStore;
    public final e_2 impressionsProvider;
    public final e_2 eventsProvider;
    public final dagger.internal.InstanceFactory quickLinksFactory;
    public final dagger.internal.InstanceFactory dataStoreFactory;
    public final e_2 gifsProvider;
    public final dagger.internal.InstanceFactory recentSearchesFactory;
    public final e_2 dispatcherProvider;
    public final e_2 searchRepositoryProvider;
    public final dagger.internal.InstanceFactory quickLinksRepositoryFactory;
    public final oj.a_2 admobAdsFactory;
    public final SearchDependencyProvider nimbusAdAboveKbProvider;
    public final oj.a_2 adMobDataFactory;
    public final SearchDependencyProvider umpProvider;
    public final oj.a_2 eventFlowFactory;
    public final e_2 searchViewModelProvider;
    public final e_2 searchEventCollectorProvider;
    /** The search widget's impressions listener (MochaSdk.mochaSearchWidgetImpressions). */
    public final javax.inject.Provider searchService;

    public SearchComponent(b1_2 moduleOwner, CoreComponent appComponent, ConfigRepository configRepository, ClientPreferences clientPreferences, Moshi clientWrapper, SearchRepository2 searchRepository, QuickLinksRepository quickLinksRepository, UpgradeStatusChecker upgradeStatusChecker) {
        this.activity = moduleOwner;
        this.preferences = appComponent;
        this.dataStore = clientPreferences;
        // SearchDependencyProvider indexes: 0 above-keyboard advert config, 1 impressions, 2
        // dispatcher, 3 admob data source, 4 consent status.
        this.impressionsProvider = dagger.internal.DoubleCheck.provider(new SearchDependencyProvider(moduleOwner, 1));
        this.searchService = this.impressionsProvider;
        // Needs impressionsProvider, so it must stay below it.
        this.eventsProvider = dagger.internal.DoubleCheck.provider(new jj.b_2(moduleOwner, this.impressionsProvider, 2));
        // Wraps clientWrapper, not the QuickLinksRepository. The repository goes into
        // quickLinksRepositoryFactory further down.
        this.quickLinksFactory = dagger.internal.InstanceFactory.create(clientWrapper);
        this.dataStoreFactory = dagger.internal.InstanceFactory.create(clientPreferences);
        this.gifsProvider = dagger.internal.DoubleCheck.provider(new GifsServiceProvider(moduleOwner, this.quickLinksFactory, this.dataStoreFactory, 2));
        this.recentSearchesFactory = dagger.internal.InstanceFactory.create(searchRepository);
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new SearchDependencyProvider(moduleOwner, 2));
        dagger.internal.InstanceFactory configRepositoryFactory = dagger.internal.InstanceFactory.create(configRepository);
        // Needs gifsProvider, recentSearchesFactory, dispatcherProvider, dataStoreFactory and
        // configRepositoryFactory, all of which are built above.
        this.searchRepositoryProvider = dagger.internal.DoubleCheck.provider(new n_2(this.gifsProvider, this.recentSearchesFactory, this.dispatcherProvider, this.dataStoreFactory, configRepositoryFactory, 4));
        this.quickLinksRepositoryFactory = dagger.internal.InstanceFactory.create(quickLinksRepository);
        this.admobAdsFactory = new oj.a_2(appComponent, 4);
        // Unlike impressionsProvider and dispatcherProvider, this provider and umpProvider are
        // used without dagger.internal.DoubleCheck.provider.
        this.nimbusAdAboveKbProvider = new SearchDependencyProvider(moduleOwner, 0);
        this.adMobDataFactory = new oj.a_2(appComponent, 5);
        this.umpProvider = new SearchDependencyProvider(moduleOwner, 4);
        dagger.internal.InstanceFactory upgradeStatusCheckerFactory = dagger.internal.InstanceFactory.create(upgradeStatusChecker);
        this.eventFlowFactory = new oj.a_2(appComponent, 3);
        // Uses almost every earlier provider, so it must come after them. adMobDataFactory is
        // passed both into the inner ei.h0_2 and directly.
        this.searchViewModelProvider = dagger.internal.DoubleCheck.provider(new ng.e_2(this.searchRepositoryProvider, dagger.internal.DoubleCheck.provider(new ei.h0_2(this.quickLinksRepositoryFactory, this.admobAdsFactory, this.nimbusAdAboveKbProvider, this.adMobDataFactory, this.umpProvider, upgradeStatusCheckerFactory, new f_2(this.eventFlowFactory, 2), 4)), new SearchDependencyProvider(moduleOwner, 3), this.adMobDataFactory, 10));
        // eventFlowFactory is shared by this provider and the view model wiring above.
        this.searchEventCollectorProvider = dagger.internal.DoubleCheck.provider(new EventsDependencyFactory(this.eventFlowFactory, 12));
    }
}
