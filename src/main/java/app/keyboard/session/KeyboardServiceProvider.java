package app.keyboard.session;

import app.analytics2.Analytics;
import app.ime.bridge.CatalogSource;

import javax.inject.Provider;

/**
 * Builds the keyboard's analytics ({@link KeyboardSessionAnalytics}, the AnalyticsTarget that
 * ImeComponent hands out) from the app's analytics and the keyboard's editor. The keyboard graph
 * also passes the context, theme, handler, event factory, search impressions, session tracker,
 * onboarding preferences and defaults providers; the session analytics needs none of them. Only
 * index 0 is built.
 */
public final class KeyboardServiceProvider implements dagger.internal.Factory {
    public final Provider analyticsProvider;
    public final Provider editorProvider;
    public final int index;

    public KeyboardServiceProvider(Provider contextProvider, Provider analyticsProvider, Provider editorProvider,
                                   Provider themeProvider, Provider handlerProvider, Provider eventFactoryProvider,
                                   Provider impressionsProvider, Provider sessionTrackerProvider,
                                   Provider preferencesProvider, Provider defaultsProvider, int index) {
        this.analyticsProvider = analyticsProvider;
        this.editorProvider = editorProvider;
        this.index = index;
    }

    @Override
    public final Object get() {
        if (index != 0) {
            throw new AssertionError(index);
        }
        return new KeyboardSessionAnalytics((Analytics) analyticsProvider.get(), (CatalogSource) editorProvider.get());
    }
}
