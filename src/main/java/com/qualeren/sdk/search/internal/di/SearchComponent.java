package com.qualeren.sdk.search.internal.di;

import androidx.fragment.app.b1_2;

import app.sheet.h0_2;

import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;
import com.qualeren.sdk.gifs.di.GifsServiceProvider;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import jp.v0_2;

import app.keyboard.d_2;

import rk.g0_2;

import app.vibes.n_2;

import app.wiring2.f_2;

import app.injection2.e_2;

/**
 * Builds all search dependencies in the constructor. Each provider must be created after every
 * provider passed into it.
 */
public final class SearchComponent {
    public final b1_2 activity;
    public final d_2 preferences;
    public final ClientPreferences dataStore;
    public final e_2 impressionsProvider;
    public final e_2 eventsProvider;
    public final zl.d_2 quickLinksFactory;
    public final zl.d_2 dataStoreFactory;
    public final e_2 gifsProvider;
    public final zl.d_2 recentSearchesFactory;
    public final e_2 dispatcherProvider;
    public final e_2 searchRepositoryProvider;
    public final zl.d_2 quickLinksRepositoryFactory;
    public final oj.a_2 admobAdsFactory;
    public final SearchDependencyProvider nimbusAdAboveKbProvider;
    public final oj.a_2 adMobDataFactory;
    public final SearchDependencyProvider umpProvider;
    public final oj.a_2 eventFlowFactory;
    public final e_2 searchViewModelProvider;
    public final e_2 searchEventCollectorProvider;

    public SearchComponent(b1_2 moduleOwner, d_2 appComponent, ConfigRepository configRepository, ClientPreferences clientPreferences, g0_2 clientWrapper, v0_2 searchRepository, QuickLinksRepository quickLinksRepository, h0_2 upgradeStatusChecker) {
        this.activity = moduleOwner;
        this.preferences = appComponent;
        this.dataStore = clientPreferences;
        // SearchDependencyProvider indexes: 0 above-keyboard advert config, 1 impressions, 2
        // dispatcher, 3 admob data source, 4 consent status.
        this.impressionsProvider = zl.b_2.c(new SearchDependencyProvider(moduleOwner, 1));
        // Needs impressionsProvider, so it must stay below it.
        this.eventsProvider = zl.b_2.c(new jj.b_2(moduleOwner, this.impressionsProvider, 2));
        // Wraps clientWrapper, not the QuickLinksRepository. The repository goes into
        // quickLinksRepositoryFactory further down.
        this.quickLinksFactory = zl.d_2.a(clientWrapper);
        this.dataStoreFactory = zl.d_2.a(clientPreferences);
        this.gifsProvider = zl.b_2.c(new GifsServiceProvider(moduleOwner, this.quickLinksFactory, this.dataStoreFactory, 2));
        this.recentSearchesFactory = zl.d_2.a(searchRepository);
        this.dispatcherProvider = zl.b_2.c(new SearchDependencyProvider(moduleOwner, 2));
        zl.d_2 configRepositoryFactory = zl.d_2.a(configRepository);
        // Needs gifsProvider, recentSearchesFactory, dispatcherProvider, dataStoreFactory and
        // configRepositoryFactory, all of which are built above.
        this.searchRepositoryProvider = zl.b_2.c(new n_2(this.gifsProvider, this.recentSearchesFactory, this.dispatcherProvider, this.dataStoreFactory, configRepositoryFactory, 4));
        this.quickLinksRepositoryFactory = zl.d_2.a(quickLinksRepository);
        this.admobAdsFactory = new oj.a_2(appComponent, 4);
        // Unlike impressionsProvider and dispatcherProvider, this provider and umpProvider are
        // used without zl.b_2.c.
        this.nimbusAdAboveKbProvider = new SearchDependencyProvider(moduleOwner, 0);
        this.adMobDataFactory = new oj.a_2(appComponent, 5);
        this.umpProvider = new SearchDependencyProvider(moduleOwner, 4);
        zl.d_2 upgradeStatusCheckerFactory = zl.d_2.a(upgradeStatusChecker);
        this.eventFlowFactory = new oj.a_2(appComponent, 3);
        // Uses almost every earlier provider, so it must come after them. adMobDataFactory is
        // passed both into the inner ei.h0_2 and directly.
        this.searchViewModelProvider = zl.b_2.c(new ng.e_2(this.searchRepositoryProvider, zl.b_2.c(new ei.h0_2(this.quickLinksRepositoryFactory, this.admobAdsFactory, this.nimbusAdAboveKbProvider, this.adMobDataFactory, this.umpProvider, upgradeStatusCheckerFactory, new f_2(this.eventFlowFactory, 2), 4)), new SearchDependencyProvider(moduleOwner, 3), this.adMobDataFactory, 10));
        // eventFlowFactory is shared by this provider and the view model wiring above.
        this.searchEventCollectorProvider = zl.b_2.c(new EventsDependencyFactory(this.eventFlowFactory, 12));
    }
}
