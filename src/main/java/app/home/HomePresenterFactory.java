/*
 * Supplies one of two objects from the same eight injected providers, chosen by index: 0 builds a
 * HomePresenter and any other value builds a SyncManager. get resolves every provider once, in
 * field order, and passes the results straight to the chosen constructor, so each get call yields
 * a new object. Each result is cast to the type that constructor expects, so a provider wired with
 * the wrong type fails with ClassCastException when get runs, not when the factory is built.
 */
package app.home;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.SyncController;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncManager;
import com.qualeren.sdk.sync.SyncStatusRepository;
import com.qualeren.sdk.sync.SyncTableCleaner;
import com.qualeren.sdk.sync.SyncWorkerLauncher;

import app.analytics2.Analytics;
import app.links.Preferences;
import app.links.TimeContext;
import app.injection2.Provider;
import app.injection2.Provider2;
import content.HomeRepository;
import emoji.EmojiCache;
import app.network2.ConfigRepository;
import app.di2.DispatcherPair;

public final class HomePresenterFactory implements Provider {
    /**
     * Read only in get: 0 selects the HomePresenter branch, and any other value, negatives
     * included, selects the SyncManager branch.
     */
    public final int index;
    /**
     * These eight are named for the HomePresenter parameters they fill when index is 0; the
     * constructor only stores them, so nothing is resolved until get runs.
     */
    public final javax.inject.Provider errorPresenterProvider;
    public final javax.inject.Provider dateFormatterProvider;
    public final javax.inject.Provider schedulersProvider;
    public final javax.inject.Provider networkObserverProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider syncStatusContextProvider;
    public final javax.inject.Provider homeScreenConfigProvider;
    public final javax.inject.Provider analyticsProvider;


    /**
     * Parameter order matches the field order used by both branches of get, with the index last.
     */
    public HomePresenterFactory(javax.inject.Provider errorPresenterProvider,
                                javax.inject.Provider dateFormatterProvider,
                                javax.inject.Provider schedulersProvider,
                                javax.inject.Provider networkObserverProvider,
                                javax.inject.Provider repositoryProvider,
                                javax.inject.Provider syncStatusContextProvider,
                                javax.inject.Provider homeScreenConfigProvider,
                                javax.inject.Provider analyticsProvider, int index) {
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
            // Example: with index 0, a get call resolves all eight providers and returns a new
            // HomePresenter built from them, so calling get twice gives two distinct presenters,
            // each with its own scope.
            case 0: {
                EmojiCache errorPresenter = (EmojiCache) this.errorPresenterProvider.get();
                TimeContext dateFormatter = (TimeContext) this.dateFormatterProvider.get();
                Preferences schedulers = (Preferences) this.schedulersProvider.get();
                ConfigRepository networkObserver = (ConfigRepository) this.networkObserverProvider.get();
                HomeRepository repository = (HomeRepository) this.repositoryProvider.get();

                DispatcherPair syncStatusContext = (DispatcherPair) this.syncStatusContextProvider.get();
                HomeScreenConfig homeScreenConfig = (HomeScreenConfig) this.homeScreenConfigProvider.get();
                Analytics analytics = (Analytics) this.analyticsProvider.get();
                // The returned presenter's navigator is still null; it has to be assigned before
                // HomeNavClickListener reaches getNavigator.
                return new HomePresenter(errorPresenter, dateFormatter, schedulers, networkObserver, repository, syncStatusContext, homeScreenConfig, analytics);
            }
            default: {
                // Fields are reused by position here: errorPresenterProvider yields
                // ClientPreferences and dateFormatterProvider a DatabaseHolder, through to
                // analyticsProvider yielding SyncStatusRepository. Their order must match the SyncManager
                // constructor.
                ClientPreferences clientPreferences =
                        (ClientPreferences) this.errorPresenterProvider.get();
                // A provider that yields the wrong class for its slot throws ClassCastException on
                // its cast, before SyncManager is built.
                DatabaseHolder databaseHolder = (DatabaseHolder) this.dateFormatterProvider.get();
                LocaleDetector localeDetector = (LocaleDetector) this.schedulersProvider.get();
                SyncLog syncLog = (SyncLog) this.networkObserverProvider.get();
                SyncWorkerLauncher syncWorkerLauncher = (SyncWorkerLauncher) this.repositoryProvider.get();
                SyncTableCleaner syncTableCleaner = (SyncTableCleaner) this.syncStatusContextProvider.get();
                SyncController syncController = (SyncController) this.homeScreenConfigProvider.get();
                SyncStatusRepository syncStatusRepository = (SyncStatusRepository) this.analyticsProvider.get();
                // As in the presenter branch, each call returns a newly built SyncManager.
                return new SyncManager(clientPreferences, databaseHolder, localeDetector, syncLog, syncWorkerLauncher, syncTableCleaner, syncController, syncStatusRepository);
            }
        }
    }
}
