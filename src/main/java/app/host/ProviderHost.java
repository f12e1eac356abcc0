package app.host;

/**
 * A component that hands out providers: SwitchProvider reads the app component and the owning
 * component from it to build the fragment injector factories.
 */
public abstract class ProviderHost {
    /** The app component (DaggerAppComponent). */
    public Object component;
    /** The component that owns the providers. */
    public Object owner;
}
