package modules;

import app.analytics2.Analytics;
import app.di2.DispatcherPair;
import app.di3.ProviderFactory;
import app.theme.ThemeProvider;

/** The app-wide bindings that the main app's injectors read (see app.di3.ProviderFactory). */
public final class ModuleProviders {
    private ModuleProviders() {
    }

    public static Analytics getAnalytics() {
        return ProviderFactory.getAnalytics();
    }

    /** The keyboard's theme repository. */
    public static ThemeProvider getDiComponent() {
        return ProviderFactory.getDiComponent();
    }

    /** The sync-status registries of the themes and vibes (the component's shared DispatcherPair). */
    public static DispatcherPair getAppModule() {
        return ProviderFactory.getNhComponent();
    }
}
