package app.home;

import app.di3.ProviderFactory;

public abstract class HomeSharedState {
    /**
     * One instance, created once when the class loads and shared by every subclass.
     */
    public static final ProviderFactory defaultPolicy = new ProviderFactory(11);

    /** The home screen's configuration, under the name the main app's graph reads. */
    public static final ProviderFactory factory = defaultPolicy;
}
