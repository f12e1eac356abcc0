package app.ads;

import app.theme2.ThemeModuleFactory;

/**
 * The seven-provider factory under the name app.wiring.EventGraph uses; its kinds are those of
 * {@link ThemeModuleFactory} (5 the AI chat's repository, 6 the text-assist repository).
 */
public final class AdLoader2 implements dagger.internal.Factory {
    private final ThemeModuleFactory factory;

    public AdLoader2(javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, javax.inject.Provider p7, int kind) {
        this.factory = new ThemeModuleFactory(p1, p2, p3, p4, p5, p6, p7, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
