package app.home;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.SyncController;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncManager;
import com.qualeren.sdk.sync.SyncPolicy;
import com.qualeren.sdk.sync.SyncSource;
import com.qualeren.sdk.sync.SyncStore;

import app.analytics2.Analytics;
import app.links.Preferences;
import app.links.TimeContext;
import app.injection2.Provider;
import app.injection2.Provider2;
import content.HomeRepository;
import errors.EmojiCache;
import inject.ProviderRef;
import app.network2.ConfigRepository;
import app.di2.DispatcherPair;

public final class HomePresenterFactory implements Provider {
    /**
     * index selects what get builds: 0 gives a HomePresenter, any other value a SyncManager. The
     * provider fields are named for the presenter but hold different types in the SyncManager
     * branch, so the wiring must match the chosen index.
     */
    public final int index;
    public final ProviderRef errorPresenterProvider;
    public final ProviderRef dateFormatterProvider;
    public final ProviderRef schedulersProvider;
    public final ProviderRef networkObserverProvider;
    public final ProviderRef repositoryProvider;
    public final ProviderRef syncStatusContextProvider;
    public final ProviderRef homeScreenConfigProvider;
    public final ProviderRef analyticsProvider;


    /**
     * Providers are only stored here. They are queried on each get, which constructs a new object
     * every call.
     */
    public HomePresenterFactory(Provider2 errorPresenterProvider,
                                Provider2 dateFormatterProvider,
                                Provider2 schedulersProvider,
                                Provider2 networkObserverProvider,
                                Provider2 repositoryProvider,
                                Provider2 syncStatusContextProvider,
                                Provider2 homeScreenConfigProvider,
                                Provider2 analyticsProvider, int index) {
        this.index = index;
        this.errorPresenterProvider = errorPresenterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.schedulersProvider = schedulersProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.repositoryProvider = repositoryProvider;
        this.syncStatusContextProvider = syncStatusContextProvider;
        this.homeScreenConfigProvider = homeScreenConfigProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                // A provider of the wrong type fails with ClassCastException here, at get time,
                // not when the factory is built.
                EmojiCache errorPresenter = (EmojiCache) this.errorPresenterProvider.get();
                TimeContext dateFormatter = (TimeContext) this.dateFormatterProvider.get();
                Preferences schedulers = (Preferences) this.schedulersProvider.get();
                ConfigRepository networkObserver = (ConfigRepository) this.networkObserverProvider.get();
                HomeRepository repository = (HomeRepository) this.repositoryProvider.get();

                DispatcherPair syncStatusContext = (DispatcherPair) this.syncStatusContextProvider.get();
                HomeScreenConfig homeScreenConfig = (HomeScreenConfig) this.homeScreenConfigProvider.get();
                Analytics analytics = (Analytics) this.analyticsProvider.get();
                return new HomePresenter(errorPresenter, dateFormatter, schedulers, networkObserver, repository, syncStatusContext, homeScreenConfig, analytics);
            }
            default: {
                // Fields are reused by position here: errorPresenterProvider yields
                // ClientPreferences and dateFormatterProvider a DatabaseHolder, through to
                // analyticsProvider yielding SyncPolicy. Their order must match the SyncManager
                // constructor.
                ClientPreferences clientPreferences =
                        (ClientPreferences) this.errorPresenterProvider.get();
                DatabaseHolder databaseHolder = (DatabaseHolder) this.dateFormatterProvider.get();
                LocaleDetector localeDetector = (LocaleDetector) this.schedulersProvider.get();
                SyncLog syncLog = (SyncLog) this.networkObserverProvider.get();
                SyncStore syncStore = (SyncStore) this.repositoryProvider.get();
                SyncSource syncSource = (SyncSource) this.syncStatusContextProvider.get();
                SyncController syncController = (SyncController) this.homeScreenConfigProvider.get();
                SyncPolicy syncPolicy = (SyncPolicy) this.analyticsProvider.get();
                return new SyncManager(clientPreferences, databaseHolder, localeDetector, syncLog, syncStore, syncSource, syncController, syncPolicy);
            }
        }
    }
}
