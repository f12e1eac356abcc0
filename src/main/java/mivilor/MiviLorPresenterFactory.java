package mivilor;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsTarget;

import android.content.Context;

import ads.AdStateManager;

import emoji.EmojiCache;

import injection.TimeContextProvider;

import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ViewsHandler;

import app.links.LinkOpener;
import app.links.Preferences;
import app.links.TimeContext;

import providers.AnalyticsComponentProvider;
import providers.KeyboardComponentProvider;

/**
 * Each get() builds a new MiviLorPresenter and reads every dependency from its provider at that
 * moment. Nothing is cached between calls.
 */
public final class MiviLorPresenterFactory implements zl.c_2 {
    public final am.a_2 emojiCacheProvider;
    public final am.a_2 preferencesProvider;
    public final am.a_2 deferredProvider;
    public final am.a_2 linkOpenerProvider;
    public final am.a_2 adStateManagerProvider;
    public final am.a_2 lifecycleOwnerProvider;
    public final am.a_2 viewsHandlerProvider;
    public final am.a_2 timeContextProvider;
    public final am.a_2 contextProvider;
    public final am.a_2 keysHandlerProvider;
    public final am.a_2 screenNavigatorProvider;
    public final am.a_2 analyticsProvider;
    public final am.a_2 keyboardNavigatorProvider;
    public final am.a_2 analyticsTargetProvider;

    public MiviLorPresenterFactory(zl.e_2 emojiCacheProvider, zl.e_2 preferencesProvider,
            zl.e_2 deferredProvider, zl.e_2 linkOpenerProvider, zl.e_2 adStateManagerProvider,
            zl.e_2 lifecycleOwnerProvider, zl.e_2 viewsHandlerProvider, TimeContextProvider timeContextProvider,
            zl.e_2 contextProvider, KeyboardComponentProvider keysHandlerProvider,
            KeyboardComponentProvider screenNavigatorProvider, AnalyticsComponentProvider analyticsProvider,
            KeyboardComponentProvider keyboardNavigatorProvider, KeyboardComponentProvider analyticsTargetProvider) {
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
        EmojiCache emojiCache = (EmojiCache) emojiCacheProvider.get();
        Preferences preferences = (Preferences) preferencesProvider.get();
        // The deferred provider itself is passed on, not its value, so the presenter decides when
        // or whether to resolve it.
        am.a_2 deferred = this.deferredProvider;
        LinkOpener linkOpener = (LinkOpener) linkOpenerProvider.get();
        AdStateManager adStateManager = (AdStateManager) adStateManagerProvider.get();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) lifecycleOwnerProvider.get();
        ViewsHandler viewsHandler = (ViewsHandler) viewsHandlerProvider.get();
        TimeContext timeContext = (TimeContext) timeContextProvider.get();
        Context context = (Context) contextProvider.get();
        KeysHandler keysHandler = (KeysHandler) keysHandlerProvider.get();
        ScreenNavigator screenNavigator = (ScreenNavigator) screenNavigatorProvider.get();
        Analytics analytics = (Analytics) analyticsProvider.get();
        KeyboardNavigator keyboardNavigator = (KeyboardNavigator) keyboardNavigatorProvider.get();
        AnalyticsTarget analyticsTarget = (AnalyticsTarget) analyticsTargetProvider.get();
        // The argument order must match the MiviLorPresenter constructor. Most values are cast
        // from Object, so a provider wired to the wrong type fails with ClassCastException here,
        // not at compile time.
        return new MiviLorPresenter(emojiCache, preferences, deferred, linkOpener, adStateManager, lifecycleOwner,
                viewsHandler, timeContext, context, keysHandler, screenNavigator, analytics, keyboardNavigator,
                analyticsTarget);
    }
}
