package di.providers;

import app.di3.ProviderFactory;

/**
 * Shared instances. Kind 0 reads userRepositoryLazy from the shared scope, and kind 1 returns
 * kotlinx.coroutines.CoroutineScopeKt.MainScope().
 */
public abstract class ProviderRegistry {
    public static final ProviderFactory registryFactory = new ProviderFactory(29);
    public static final ServiceProvider singletonProvider = new ServiceProvider(0);
    public static final ServiceProvider lazyProvider = new ServiceProvider(1);
    /** Dispatchers.IO (kind 25): the keyboard vibes graph runs its emoji search on it. */
    public static final ServiceProvider defaultProvider = new ServiceProvider(25);
}
