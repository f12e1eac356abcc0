package app.links;

/**
 * Single-method callback that receives only the creation event.
 */
public interface LifecycleObserver {
    /** Invoked on creation. */
    void onCreate();
}
