package app.home;

import app.di3.ProviderFactory;

public abstract class HomeSharedState {
    /**
     * One instance, created once when the class loads and shared by every subclass.
     */
    public static final ProviderFactory defaultPolicy = new ProviderFactory(11);
}
