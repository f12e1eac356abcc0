/*
 * Hands out a new FactoryProvider on every get(), built from the host's component and owner, with
 * the index choosing the fragment type. Its indices differ from FactoryProvider's own. Index 0
 * passes a ThemeItem null, which becomes FactoryProvider index 3 (SplashFragment). Index 2 becomes
 * 0 (ActivationAddKeyboardFragment), index 3 becomes 5 (FeatureFragment), and the default becomes
 * 2 (ConsentFragment).
 */
package app.di2;

import app.host.ProviderHost;
import app.injection2.Provider2;

public final class SwitchProvider implements Provider2 {
    public final int index;
    public final ProviderHost source;

    public SwitchProvider(ProviderHost providerHost, int i) {
        this.index = i;
        this.source = providerHost;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // providerHost.component must be a DaggerAppComponent and owner a ProviderHost that
        // FactoryProvider can cast to ActivationComponent. These casts run on every get().
        ProviderHost providerHost = this.source;
        // Each index selects the FactoryProvider overload for one fragment type
        switch (i) {
            case 0:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner, (ThemeItem) null);
            case 1:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner, (Object) null);
            case 2:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner);
            case 3:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner, (ModuleMarker) null);
            case 4:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner, (RecentsRequest) null);
            default:
                return new FactoryProvider((DaggerAppComponent) providerHost.component, (ProviderHost) providerHost.owner, (ProviderMarker) null);
        }
    }
}
