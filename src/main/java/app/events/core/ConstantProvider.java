package app.events.core;

import di.providers.ServiceProvider;

/** The AI text client's JSON reader (a plain Moshi, di.providers.ServiceProvider kind 23). */
public final class ConstantProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider(23);

    private ConstantProvider() {
    }
}
