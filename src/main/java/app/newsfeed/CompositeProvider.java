package app.newsfeed;

/**
 * The three-provider factory under the name app.wiring.EventGraph uses: its kinds are those of
 * {@link ServiceProvider} (21 the topic analytics, 22 the topic session, 23 the keyboard colours).
 */
public final class CompositeProvider implements dagger.internal.Factory {
    private final ServiceProvider factory;

    public CompositeProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int kind) {
        this.factory = new ServiceProvider(first, second, third, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
