package app.wiring2;

/** The one-provider factory under the name app.wiring.EventGraph uses; kinds as {@link ServiceFactory} (10: ColorStyles). */
public final class ServiceAdapter implements dagger.internal.Factory {
    private final ServiceFactory factory;

    public ServiceAdapter(javax.inject.Provider ref, int kind) {
        this.factory = new ServiceFactory(ref, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
