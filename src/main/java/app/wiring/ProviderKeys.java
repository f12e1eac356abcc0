package app.wiring;

import di.providers.ServiceProvider;

/**
 * ServiceProvider kinds 24 to 27. Kind 27 has no resolver case, so it yields a new TimeProvider.
 */
public abstract class ProviderKeys {
    public static final ServiceProvider primaryKey = new ServiceProvider(24);
    public static final ServiceProvider secondaryKey = new ServiceProvider(25);
    public static final ServiceProvider tertiaryKey = new ServiceProvider(26);
    public static final ServiceProvider quaternaryKey = new ServiceProvider(27);
    /** The main dispatcher (kind 26), which the AI text feature's factory takes. */
    public static final ServiceProvider mainDispatcher = tertiaryKey;
}
