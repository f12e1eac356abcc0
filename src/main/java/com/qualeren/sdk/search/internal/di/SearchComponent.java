/*
 * Wires the search widget's dependencies as Dagger providers. The constructor builds them in an
 * order where each provider comes after the ones it takes. Existing objects are wrapped with
 * InstanceFactory.create, and each provider wrapped with DoubleCheck.provider hands out one cached
 * instance. Some field names differ from what they hold: searchRepositoryProvider comes from
 * SearchProviders.viewModel, and searchViewModelProvider comes from SearchProviders.stateHolder.
 * Both are exposed again under the names at the end of the class. SearchDependencyProvider objects
 * supply the advert config, dispatcher, impressions, ad loader and consent values, picked by their
 * index.
 */
package com.qualeren.sdk.search.internal.di;

import androidx.fragment.app.b1_2;

import app.sheet.UpgradeStatusChecker;

import com.qualeren.sdk.gifs.di.GifsServiceProvider;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import com.qualeren.sdk.internal.repository.search.SearchRepository2;

import core.CoreComponent;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import com.qualeren.sdk.search.internal.SearchStateHolder;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

public final class SearchComponent {
    public final b1_2 activity;
    public final CoreComponent preferences;
    public final ClientPreferences dataStore;
    public final Provider<SearchImpressions> impressionsProvider;
    public final Provider eventsProvider;
    /**
     * Wraps the Moshi instance passed as clientWrapper, not quick links.
     */
    public final dagger.internal.Factory quickLinksFactory;
    public final dagger.internal.Factory dataStoreFactory;
    public final Provider gifsProvider;
    public final dagger.internal.Factory recentSearchesFactory;
    public final Provider dispatcherProvider;
    public final Provider searchRepositoryProvider;
    public final dagger.internal.Factory quickLinksRepositoryFactory;
    public final Provider admobAdsFactory;
    public final SearchDependencyProvider nimbusAdAboveKbProvider;
    public final Provider adMobDataFactory;
    public final SearchDependencyProvider umpProvider;
    public final Provider eventFlowFactory;
    public final Provider searchViewModelProvider;
    public final Provider searchEventCollectorProvider;
    /** The search widget's impressions listener (MochaSdk.mochaSearchWidgetImpressions). */
    public final javax.inject.Provider searchService;

    public SearchComponent(b1_2 moduleOwner, CoreComponent appComponent, ConfigRepository configRepository, ClientPreferences clientPreferences, Moshi clientWrapper, SearchRepository2 searchRepository, QuickLinksRepository quickLinksRepository, UpgradeStatusChecker upgradeStatusChecker) {
        this.activity = moduleOwner;
        this.preferences = appComponent;
        this.dataStore = clientPreferences;
        // Index 1 makes a new SearchImpressions on each call, so DoubleCheck keeps one per
        // component. searchService shares this provider and gets the same object.
        this.impressionsProvider = dagger.internal.DoubleCheck.provider(new SearchDependencyProvider(moduleOwner, 1));
        this.searchService = this.impressionsProvider;
        this.eventsProvider = dagger.internal.DoubleCheck.provider(SearchProviders.impressionTracker(this.impressionsProvider));
        this.quickLinksFactory = dagger.internal.InstanceFactory.create(clientWrapper);
        this.dataStoreFactory = dagger.internal.InstanceFactory.create(clientPreferences);
        // Passes the two wrapped instances as method references, so get runs on each factory only
        // when GifsServiceProvider calls them.
        this.gifsProvider = dagger.internal.DoubleCheck.provider(new GifsServiceProvider(moduleOwner, this.quickLinksFactory::get, this.dataStoreFactory::get, 2));
        this.recentSearchesFactory = dagger.internal.InstanceFactory.create(searchRepository);
        // Index 2 returns Dispatchers.getMain(), which is cached here once.
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new SearchDependencyProvider(moduleOwner, 2));
        dagger.internal.Factory configRepositoryFactory = dagger.internal.InstanceFactory.create(configRepository);
        // Needs gifsProvider (the recent searches), dispatcherProvider, dataStoreFactory and
        // configRepositoryFactory, all of which are built above; the submit presses come from the framework.
        this.searchRepositoryProvider = dagger.internal.DoubleCheck.provider(SearchProviders.viewModel(this.gifsProvider, SearchProviders.submitPressed(), this.dispatcherProvider, this.dataStoreFactory, configRepositoryFactory));
        this.quickLinksRepositoryFactory = dagger.internal.InstanceFactory.create(quickLinksRepository);
        this.admobAdsFactory = SearchProviders.sdkConfig();
        // Unlike impressionsProvider and dispatcherProvider, this provider and umpProvider are
        // used without dagger.internal.DoubleCheck.provider.
        this.nimbusAdAboveKbProvider = new SearchDependencyProvider(moduleOwner, 0);
        this.adMobDataFactory = SearchProviders.networkMonitor(appComponent);
        // Index 4 falls to the default branch, which returns the consent status provider.
        this.umpProvider = new SearchDependencyProvider(moduleOwner, 4);
        dagger.internal.Factory upgradeStatusCheckerFactory = dagger.internal.InstanceFactory.create(upgradeStatusChecker);
        this.eventFlowFactory = SearchProviders.context(appComponent);
        // Uses almost every earlier provider, so it must come after them. adMobDataFactory is
        // passed both into the inner state factory and directly.
        this.searchViewModelProvider = dagger.internal.DoubleCheck.provider(SearchProviders.stateHolder(this.searchRepositoryProvider, dagger.internal.DoubleCheck.provider(SearchProviders.stateFactory(this.quickLinksRepositoryFactory, this.admobAdsFactory, this.nimbusAdAboveKbProvider, this.adMobDataFactory, this.umpProvider, upgradeStatusCheckerFactory, SearchProviders.onboardingPreferences(this.eventFlowFactory))), new SearchDependencyProvider(moduleOwner, 3), this.adMobDataFactory));
        this.searchEventCollectorProvider = dagger.internal.DoubleCheck.provider(SearchProviders.viewHolderHelper(this.eventFlowFactory));
        // The next three assignments only alias providers built above, so each pair of names hands
        // out the same cached instance.
        this.viewModelProvider = this.searchRepositoryProvider;
        this.controllerProvider = this.searchViewModelProvider;
        this.viewHolderHelperProvider = this.searchEventCollectorProvider;
        this.core = appComponent;
        this.clientPreferences = clientPreferences;
    }

    /** The search widget's names for the providers above: the view model, the state holder and the view-holder helper. */
    public final Provider<SearchViewModel> viewModelProvider;
    public final Provider<SearchStateHolder> controllerProvider;
    public final Provider<ViewHolderHelper> viewHolderHelperProvider;
    /**
     * core holds the same appComponent as preferences, and clientPreferences holds the same object
     * as dataStore.
     */
    public final CoreComponent core;
    public final ClientPreferences clientPreferences;
}
