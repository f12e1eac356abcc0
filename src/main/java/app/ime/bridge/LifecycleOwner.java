package app.ime.bridge;

/**
 * Lets parts of the keyboard follow the keyboard's lifecycle (LifecycleListener).
 */
public interface LifecycleOwner {
    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);
}
