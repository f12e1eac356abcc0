/*
 * The constructor builds the whole provider graph once and calls no get() while wiring, so each
 * object is made only when first requested. The leaf providers are KeyboardViewProvider over
 * KeyboardComponents and ModuleProvider over AppComponent; these same classes are reused with
 * different numbers. A provider wrapped in DoubleCheck makes its object once per registry. Three
 * DelegateFactory placeholders, scopeProvider, stickerDelegate and emojiDelegate, close dependency
 * cycles and are filled before the constructor returns. The sticker and emoji repositories arrive
 * ready-made and are wrapped with InstanceFactory.
 */
package app.di;


import androidx.fragment.app.b1_2;
import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;

import app.ime.bridge.KeyboardComponents;
import app.inject.StickerRepository;
import app.di2.AppComponent;
import app.theme2.ThemeModuleFactory;
import app.vibes.DependencyProvider;
import app.vibes.FeatureProviderFactory;
import app.vibes2.AdvertFactory;
import app.wiring2.ServiceFactory;
import di.providers.ProviderRegistry;
import emoji.vibes.EmojiRepository;
import providers.KeyboardViewProvider;
import providers.ModuleProvider;
import theme.ThemeDefaults;

/**
 * The keyboard's vibes graph: it wires keyboard, sticker and emoji parts from
 * AppComponent and KeyboardComponents. (The SDK services graph stands in framework.FrameworkComponent.)
 * The Object-typed fields hold providers.
 */
public final class ComponentRegistry implements vibes.VibesKeyboardComponent {
    /**
     * Singleton built from database, dataSourceProvider and the emoji repository, and returned by
     * getMochaGifInputTypeValidator.
     */
    public final Object owner;
    /**
     * Refers to this registry itself and is assigned before anything else.
     */
    public final Object appModule;
    public final Object client;
    public final Object baseUrls;
    public final Object clientPreferences;
    public final Object identifier;
    public final Object options;
    public final Object lifecycleState;
    public final Object database;
    /**
     * Shared by most factories below, including both advert factories, the theme module, the
     * sticker presenter and the emoji picker.
     */
    public final javax.inject.Provider screenProviderDelegate;
    public final javax.inject.Provider registryDelegate;
    public final javax.inject.Provider dataSourceProvider;
    public final dagger.internal.Factory preferencesService;
    /**
     * Singleton over ProviderRegistry.singletonProvider. The first get() builds the object and
     * later calls return that same instance.
     */
    public final javax.inject.Provider tokenStore;
    public final javax.inject.Provider monitoringService;
    public final javax.inject.Provider coroutineDispatcherProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider recentsServiceProvider;
    public final dagger.internal.Factory recentsBinding;
    public final javax.inject.Provider serviceBinding;
    public final javax.inject.Provider monitoringProvider;
    public final javax.inject.Provider outputPrefs;
    /**
     * Placeholder whose get() throws IllegalStateException until the setDelegate call near the end
     * of the constructor. It is returned by getVibesGifsToolbarButtonProvider.
     */
    public final javax.inject.Provider scopeProvider;
    public final javax.inject.Provider suggestionHandler;
    public final javax.inject.Provider suggestionDataProvider;
    public final javax.inject.Provider bannerStateFactory;
    public final javax.inject.Provider preferencesFactory;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider recentsBindingProvider;
    public final javax.inject.Provider keyboardModuleProvider;
    public final javax.inject.Provider bannerServiceProvider;
    public final javax.inject.Provider dependencyProvider;
    public final javax.inject.Provider themeFeatureProvider;
    public final javax.inject.Provider themeFeatureSingleton;
    public final javax.inject.Provider appModuleProvider;
    public final javax.inject.Provider appServiceProvider;
    public final javax.inject.Provider advertStateProvider;
    public final javax.inject.Provider fullscreenAdvertProvider;
    public final javax.inject.Provider advertFactory;
    public final javax.inject.Provider advertSingleton;
    public final javax.inject.Provider moduleSettingsProvider;
    public final javax.inject.Provider stickerServiceFactory;
    /**
     * Placeholder for the sticker presenter singleton; get() fails until its setDelegate call.
     */
    public final dagger.internal.Factory stickerDelegate;
    /**
     * Wraps the repository given to the constructor; InstanceFactory.create rejects null with
     * NullPointerException.
     */
    public final javax.inject.Provider stickerRepositoryProvider;
    /**
     * Placeholder for the emoji toolbar singleton; get() fails until its setDelegate call.
     */
    public final javax.inject.Provider emojiDelegate;
    public final javax.inject.Provider emojiRepositoryProvider;
    public final javax.inject.Provider emojiServiceProvider;
    public final javax.inject.Provider emojiPresenterProvider;

    /**
     * Each provider is created only after every provider it takes. Moving a line above the
     * creation of one of its inputs would pass in a value that is not yet built.
     */
    public ComponentRegistry(ComponentFactory factory, AppComponent appComponent, KeyboardComponents keyboardComponents, StickerRepository stickerRepository, EmojiRepository emojiRepository) {
        this.appModule = this;

        this.screenProviderDelegate = new KeyboardViewProvider(keyboardComponents, 5);
        this.registryDelegate = new KeyboardViewProvider(keyboardComponents, 7);
        this.dataSourceProvider = new ModuleProvider(appComponent, 7);
        // This is app.wiring2.ServiceFactory. The app.keyboard2.ServiceFactory used below is a
        // different class with the same simple name and is always written fully qualified.
        this.preferencesService = new ServiceFactory(this.dataSourceProvider, 16);
        this.tokenStore = dagger.internal.DoubleCheck.provider(ProviderRegistry.singletonProvider);
        this.monitoringService = new KeyboardViewProvider(keyboardComponents, 9);
        this.coroutineDispatcherProvider = new ModuleProvider(appComponent, 12);
        this.settingsProvider = new KeyboardViewProvider(keyboardComponents, 8);
        this.recentsServiceProvider = new ModuleProvider(appComponent, 8);
        // Combines the data source with the recents module provider; monitoringProvider builds on
        // top of it.
        this.recentsBinding = new app.keyboard2.ServiceFactory(this.dataSourceProvider, this.recentsServiceProvider, 9);
        this.serviceBinding = new ServiceFactory(this.dataSourceProvider, 25);
        this.monitoringProvider = new app.keyboard2.ServiceFactory(this.recentsBinding, this.serviceBinding, 10);
        this.outputPrefs = new KeyboardViewProvider(keyboardComponents, 10);
        // Created now but given its value only at the dagger.internal.DelegateFactory.setDelegate call further down. advertFactory
        // needs scopeProvider, while the value put into it needs advertSingleton, so the two
        // cannot be built in one straight pass.
        this.scopeProvider = new dagger.internal.DelegateFactory();
        this.suggestionHandler = new ModuleProvider(appComponent, 9);
        this.suggestionDataProvider = new ServiceFactory(this.suggestionHandler, 10);
        // Singleton shared by the dependency, theme, advert, sticker and emoji factories, so all
        // of them see one instance.
        this.bannerStateFactory = dagger.internal.DoubleCheck.provider(new app.newsfeed.ServiceProvider(this.suggestionHandler, this.dataSourceProvider, this.suggestionDataProvider, 6));

        this.preferencesFactory = new ServiceFactory(this.dataSourceProvider, 14);
        // Local because it feeds only featureProvider.
        ServiceFactory preferencesReader = new ServiceFactory(this.dataSourceProvider, 13);
        this.analyticsProvider = new KeyboardViewProvider(keyboardComponents, 6);
        this.featureProvider = new FeatureProviderFactory(this.screenProviderDelegate, this.preferencesFactory, preferencesReader, this.analyticsProvider, ProviderRegistry.lazyProvider, 0);

        this.recentsBindingProvider = new app.keyboard2.ServiceFactory(this.recentsServiceProvider, this.dataSourceProvider, 8);
        this.keyboardModuleProvider = new ModuleProvider(appComponent, 5);
        this.bannerServiceProvider = new ServiceFactory(this.bannerStateFactory, 15);
        // The cast works because the ServiceFactory stored in bannerServiceProvider is passed
        // where a dagger.internal.Factory is expected.
        this.dependencyProvider = new DependencyProvider(this.dataSourceProvider, this.outputPrefs, this.screenProviderDelegate, this.bannerStateFactory, this.suggestionDataProvider, this.recentsServiceProvider, this.recentsBindingProvider, this.keyboardModuleProvider, (dagger.internal.Factory) this.bannerServiceProvider, 0);
        this.themeFeatureProvider = new FeatureProviderFactory(this.dataSourceProvider, this.outputPrefs, this.dependencyProvider, ThemeDefaults.defaults, this.bannerStateFactory, 1);
        // Single theme-feature instance; both advert factories take this singleton rather than the
        // unwrapped themeFeatureProvider.
        this.themeFeatureSingleton = dagger.internal.DoubleCheck.provider(this.themeFeatureProvider);

        this.appModuleProvider = new ModuleProvider(appComponent, 11);
        this.appServiceProvider = new ModuleProvider(appComponent, 6);
        // The ViewRegistry (id 0) and the fullscreen advert (id 1) are built on first get(), so
        // the SDK advert lookup does not run while the graph is wired.
        this.advertStateProvider = dagger.internal.DoubleCheck.provider(new LazyProvider(factory, 0));
        this.fullscreenAdvertProvider = dagger.internal.DoubleCheck.provider(new LazyProvider(factory, 1));

        this.advertFactory = new AdvertFactory(this.tokenStore, this.dataSourceProvider, this.monitoringService, this.screenProviderDelegate, this.registryDelegate, this.coroutineDispatcherProvider, this.settingsProvider, this.monitoringProvider, this.outputPrefs, this.scopeProvider, this.bannerStateFactory, this.preferencesService, this.featureProvider, this.themeFeatureSingleton, this.appModuleProvider, this.appServiceProvider, this.advertStateProvider, this.fullscreenAdvertProvider, 0);
        // Single instance of the first advert factory; the theme module placed into scopeProvider
        // depends on it.
        this.advertSingleton = dagger.internal.DoubleCheck.provider(this.advertFactory);

        this.moduleSettingsProvider = new ModuleProvider(appComponent, 10);

        // From here on scopeProvider.get() works. Calling setDelegate on the same placeholder a
        // second time throws IllegalStateException.
        dagger.internal.DelegateFactory.setDelegate(this.scopeProvider, dagger.internal.DoubleCheck.provider(new ThemeModuleFactory(this.screenProviderDelegate, this.registryDelegate, this.preferencesService, this.advertSingleton, this.settingsProvider, this.moduleSettingsProvider, ProviderRegistry.lazyProvider, 1)));

        this.stickerServiceFactory = new ServiceFactory(this.dataSourceProvider, 17);
        this.stickerDelegate = new dagger.internal.DelegateFactory();
        this.stickerRepositoryProvider = dagger.internal.InstanceFactory.create(stickerRepository);

        // Reuses AdvertFactory with number 1. Where the first advert gets scopeProvider and
        // preferencesService, this one gets stickerDelegate and stickerRepositoryProvider, and it
        // is held only in this local variable.
        javax.inject.Provider stickerAdvertProvider = dagger.internal.DoubleCheck.provider(new AdvertFactory(this.tokenStore, this.dataSourceProvider, this.monitoringService, this.screenProviderDelegate, this.registryDelegate, this.coroutineDispatcherProvider, this.settingsProvider, this.monitoringProvider, this.outputPrefs, this.stickerDelegate, this.bannerStateFactory, this.stickerRepositoryProvider, this.stickerServiceFactory, this.featureProvider, this.themeFeatureSingleton, this.appServiceProvider, this.advertStateProvider, this.fullscreenAdvertProvider, 1));

        // Closes the sticker cycle: stickerAdvertProvider needs stickerDelegate, and the presenter
        // placed into stickerDelegate needs stickerAdvertProvider.
        dagger.internal.DelegateFactory.setDelegate(this.stickerDelegate, dagger.internal.DoubleCheck.provider(new DependencyProvider(this.dataSourceProvider, this.screenProviderDelegate, this.registryDelegate, this.stickerServiceFactory, stickerAdvertProvider, this.settingsProvider, this.stickerRepositoryProvider, this.coroutineDispatcherProvider, ProviderRegistry.lazyProvider, 1)));

        this.emojiDelegate = new dagger.internal.DelegateFactory();
        this.emojiRepositoryProvider = dagger.internal.InstanceFactory.create(emojiRepository);

        this.emojiServiceProvider = new app.newsfeed.ServiceProvider(this.dataSourceProvider, this.suggestionHandler, this.suggestionDataProvider, 4);
        app.keyboard2.ServiceFactory emojiBinding = new app.keyboard2.ServiceFactory(this.dataSourceProvider, this.emojiServiceProvider, 4);
        // Takes the same first eight providers as dependencyProvider, then the emoji binding and
        // the suggestion handler.
        this.emojiPresenterProvider = new EmojiScreenViewHandlerFactory(this.dataSourceProvider, this.outputPrefs, this.screenProviderDelegate, this.bannerStateFactory, this.suggestionDataProvider, this.recentsServiceProvider, this.recentsBindingProvider, this.keyboardModuleProvider, emojiBinding, this.suggestionHandler, 1);

        this.client = new ServiceFactory(ThemeDefaults.defaults, 12);
        // client and baseUrls are stored as Object, so they are cast back to Provider wherever
        // they are passed on.
        this.baseUrls = new app.factory.ServiceFactory(this.dataSourceProvider, this.outputPrefs, this.emojiPresenterProvider, (javax.inject.Provider) this.client, 4);
        this.clientPreferences = dagger.internal.DoubleCheck.provider((javax.inject.Provider) this.baseUrls);
        this.identifier = new app.factory.ServiceFactory(this.tokenStore, this.screenProviderDelegate, this.emojiRepositoryProvider, this.analyticsProvider, 5);
        // Receives emojiDelegate while it is still empty and is itself wrapped in lifecycleState.
        // This is the cycle that the setDelegate below closes.
        this.options = new emoji.vibes.EmojiPickerProvider(this.tokenStore, this.dataSourceProvider, this.monitoringService, this.screenProviderDelegate, this.registryDelegate, this.coroutineDispatcherProvider, this.settingsProvider, this.monitoringProvider, this.outputPrefs, this.emojiDelegate, this.bannerStateFactory, this.emojiRepositoryProvider, (javax.inject.Provider) this.clientPreferences, (javax.inject.Provider) this.identifier, this.appServiceProvider, this.advertStateProvider);
        this.lifecycleState = dagger.internal.DoubleCheck.provider((javax.inject.Provider) this.options);

        // The toolbar singleton takes lifecycleState, which leads back to emojiDelegate through
        // options; after this line emojiDelegate.get() works.
        dagger.internal.DelegateFactory.setDelegate(this.emojiDelegate, dagger.internal.DoubleCheck.provider(new app.factory.ServiceFactory(this.screenProviderDelegate, (javax.inject.Provider) this.lifecycleState, this.settingsProvider, this.registryDelegate, 3)));

        this.database = dagger.internal.DoubleCheck.provider(ProviderRegistry.defaultProvider);
        // Resolves the emoji search only on first get, from the database singleton, the data
        // source and the emoji repository.
        this.owner = dagger.internal.DoubleCheck.provider(new app.newsfeed.ServiceProvider((javax.inject.Provider) this.database, this.dataSourceProvider, this.emojiRepositoryProvider, 5));

    }



    /**
     * monitoringService is not wrapped in DoubleCheck, so whether repeated calls return one
     * instance depends on KeyboardViewProvider. A value that is not a ConfigRepository throws
     * ClassCastException.
     */
    public final ConfigRepository getSettings() {

        return (ConfigRepository) this.monitoringService.get();

    }



    /**
     * Each call creates a new MochaLinkFactory over the SDK framework's client preferences.
     */
    public final MochaLinkFactory createLinksHandler() {

        return new MochaLinkFactory(com.bumptech.glide.c_2.q0().clientPreferences);

    }



    /** The emoji search of the keyboard graph (owner, in the first constructor). */
    @Override
    @SuppressWarnings("unchecked")
    public final javax.inject.Provider<emoji.vibes.EmojiSearchEngine> getMochaGifInputTypeValidator() {
        return (javax.inject.Provider<emoji.vibes.EmojiSearchEngine>) this.owner;
    }

    /** The emoji repository the keyboard graph was built with. */
    @Override
    @SuppressWarnings("unchecked")
    public final javax.inject.Provider<EmojiRepository> getMochaStickerConnectivityManager() {
        // Cast through Provider<?> because the field's raw Provider type cannot be narrowed
        // directly.
        return (javax.inject.Provider<EmojiRepository>) (javax.inject.Provider<?>) this.emojiRepositoryProvider;
    }

    /** The emoji panel (the picker presenter held in lifecycleState, in the first constructor). */
    @Override
    @SuppressWarnings("unchecked")
    public final javax.inject.Provider<app.ime.bridge.AdvertHost> getSearchScreen() {
        return (javax.inject.Provider<app.ime.bridge.AdvertHost>) this.lifecycleState;
    }

    /** The emoji toolbar button (app.factory.ServiceFactory kind 3, filled into emojiDelegate). */
    public javax.inject.Provider getEmojiScreenPresenterProvider() {
        return this.emojiDelegate;
    }

    /** The GIFs toolbar button (ThemeModuleFactory index 1, filled into scopeProvider). */
    public javax.inject.Provider getVibesGifsToolbarButtonProvider() {
        return this.scopeProvider;
    }

    /** The stickers toolbar button (DependencyProvider kind 1, filled into stickerDelegate). */
    public javax.inject.Provider getStickersVibesPresenterProvider() {
        return this.stickerDelegate;
    }
}
