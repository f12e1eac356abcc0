package di.providers;

import androidx.work.h0_2;

public abstract class LazyModules {
    /**
     * One shared lazily held value. ServiceProvider kind 0 casts it to ServiceLocator.
     */
    public static final bm.n_2 sharedScope = h0_2.f0(ServiceLocatorInitializer.INSTANCE);
}
