/*
 * Lifecycle callbacks; the dispatchers here call them on snapshots of the IME's registered
 * listeners.
 */
package app.ime.bridge;

public interface LifecycleListener {
    void onDestroy();

    void onKeyboardChanged();

    void onNetworkChanged();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onWindowHidden();
}
