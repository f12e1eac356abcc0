package app.di3;

/**
 * One shared ProviderFactory per id. Each field name matches what get returns for that id; for
 * example, id 8 yields a new SchedulerProvider(0) on every call.
 */
public abstract class ProviderRegistry {
    public static final ProviderFactory analytics = new ProviderFactory(0);
    public static final ProviderFactory clock = new ProviderFactory(1);
    public static final ProviderFactory component = new ProviderFactory(2);
    public static final ProviderFactory settingsStore = new ProviderFactory(3);
    public static final ProviderFactory handler = new ProviderFactory(4);
    public static final ProviderFactory mochaConfig = new ProviderFactory(5);
    public static final ProviderFactory mochaSettings = new ProviderFactory(6);
    public static final ProviderFactory accountStore = new ProviderFactory(7);
    public static final ProviderFactory scheduler = new ProviderFactory(8);
    public static final ProviderFactory nhComponent = new ProviderFactory(9);
    public static final ProviderFactory mochaView = new ProviderFactory(10);

    // The names under which the main app's graph (app.injection.MainAppComponent) reads them.
    /** The clock: a fresh DateTime on each get. */
    public static final ProviderFactory storeFactory = clock;
    /** The keyboard's theme repository. */
    public static final ProviderFactory feedFactory = component;
    /** The shared sync-status registries (DispatcherPair). */
    public static final ProviderFactory navigationFactory = nhComponent;
    /** The app's analytics. */
    public static final ProviderFactory defaultFactory = analytics;
}
