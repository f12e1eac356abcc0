/*
 * Dagger factory for MiviLorPresenter built on fourteen providers. Each get() resolves thirteen of
 * them in a fixed order and passes deferredProvider through unresolved, then calls the presenter
 * constructor.
 */
package mivilor;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsTarget;

import android.content.Context;

import app.network2.ConfigRepository;

import emoji.EmojiCache;


import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.ViewsHandler;

import app.links.LinkOpener;
import app.links.Preferences;
import app.links.TimeContext;


/**
 * Each get() builds a new MiviLorPresenter and reads every dependency from its provider at that
 * moment. Nothing is cached between calls.
 */
public final class MiviLorPresenterFactory implements dagger.internal.Factory {
    /**
     * Field names do not always match what the providers yield; the casts in get() show the real
     * types.
     */
    public final javax.inject.Provider emojiCacheProvider;
    public final javax.inject.Provider preferencesProvider;
    /**
     * Handed to the presenter as the Provider itself, so its value is created only if and when the
     * presenter calls get().
     */
    public final javax.inject.Provider deferredProvider;
    public final javax.inject.Provider linkOpenerProvider;
    /**
     * Yields a ConfigRepository, which get() passes as the presenter's fifth argument.
     */
    public final javax.inject.Provider adStateManagerProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider timeContextProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider keysHandlerProvider;
    /**
     * Yields a KeyboardNavigator.
     */
    public final javax.inject.Provider screenNavigatorProvider;
    public final javax.inject.Provider analyticsProvider;
    /**
     * Yields a CatalogSource.
     */
    public final javax.inject.Provider keyboardNavigatorProvider;
    public final javax.inject.Provider analyticsTargetProvider;

    public MiviLorPresenterFactory(javax.inject.Provider emojiCacheProvider, javax.inject.Provider preferencesProvider,
            javax.inject.Provider deferredProvider, javax.inject.Provider linkOpenerProvider, javax.inject.Provider adStateManagerProvider,
            javax.inject.Provider lifecycleOwnerProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider timeContextProvider,
            javax.inject.Provider contextProvider, javax.inject.Provider keysHandlerProvider,
            javax.inject.Provider screenNavigatorProvider, javax.inject.Provider analyticsProvider,
            javax.inject.Provider keyboardNavigatorProvider, javax.inject.Provider analyticsTargetProvider) {
        this.emojiCacheProvider = emojiCacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.deferredProvider = deferredProvider;
        this.linkOpenerProvider = linkOpenerProvider;
        this.adStateManagerProvider = adStateManagerProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.timeContextProvider = timeContextProvider;
        this.contextProvider = contextProvider;
        this.keysHandlerProvider = keysHandlerProvider;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.keyboardNavigatorProvider = keyboardNavigatorProvider;
        this.analyticsTargetProvider = analyticsTargetProvider;
    }

    @Override
    public final Object get() {
        // A provider that throws stops construction here, before any presenter exists, and the
        // providers after it are not resolved.
        EmojiCache emojiCache = (EmojiCache) emojiCacheProvider.get();
        Preferences preferences = (Preferences) preferencesProvider.get();
        javax.inject.Provider deferred = this.deferredProvider;
        LinkOpener linkOpener = (LinkOpener) linkOpenerProvider.get();
        ConfigRepository networkObserver = (ConfigRepository) adStateManagerProvider.get();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) lifecycleOwnerProvider.get();
        ViewsHandler viewsHandler = (ViewsHandler) viewsHandlerProvider.get();
        TimeContext timeContext = (TimeContext) timeContextProvider.get();
        Context context = (Context) contextProvider.get();
        KeysHandler keysHandler = (KeysHandler) keysHandlerProvider.get();
        KeyboardNavigator navigator = (KeyboardNavigator) screenNavigatorProvider.get();
        Analytics analytics = (Analytics) analyticsProvider.get();
        CatalogSource editor = (CatalogSource) keyboardNavigatorProvider.get();
        AnalyticsTarget analyticsTarget = (AnalyticsTarget) analyticsTargetProvider.get();
        // The argument order must match the MiviLorPresenter constructor. Most values are cast
        // from Object, so a provider wired to the wrong type fails with ClassCastException here,
        // not at compile time.
        return new MiviLorPresenter(emojiCache, preferences, deferred, linkOpener, networkObserver, lifecycleOwner,
                viewsHandler, timeContext, context, keysHandler, navigator, analytics, editor,
                analyticsTarget);
    }
}
