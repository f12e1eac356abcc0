package app.network2;

import io.reactivex.Observable;

/**
 * Watches the device's connection: NetworkMonitor is the one in use. The presenters ask it before
 * loading and follow its changes.
 */
public interface ConfigRepository {
    /** Emits a NetworkState each time the connection comes or goes. */
    Observable<Object> observeChanges();

    boolean hasInternet();
}
