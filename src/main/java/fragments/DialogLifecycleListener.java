package fragments;

/**
 * Marks a fragment that the component injects when it attaches (FragmentCallbacks).
 */
public interface DialogLifecycleListener {
}
