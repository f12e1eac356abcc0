package app.events.core;

import app.injection2.Provider2;

/**
 * The AI text server's Retrofit (kind 0: an OkHttpClient and a Moshi), built as app.network's
 * ServiceProvider builds it.
 */
public final class CombinedProvider implements Provider2 {
    private final app.network.ServiceProvider factory;

    public CombinedProvider(javax.inject.Provider client, javax.inject.Provider moshi, int kind) {
        Provider2 clientRef = client::get;
        Provider2 moshiRef = moshi::get;
        this.factory = new app.network.ServiceProvider(clientRef, moshiRef, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
