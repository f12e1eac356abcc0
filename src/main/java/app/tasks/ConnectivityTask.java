package app.tasks;

import app.network2.ConnectivityListener;
import app.network2.NetworkAvailable;
import app.network2.NetworkMonitor;
import app.network2.NetworkNotAvailable;

/**
 * Posted by ConnectivityListener when a network comes or goes: checks the connection again and
 * emits the state to the monitor's observers.
 */
public final class ConnectivityTask implements Runnable {
    /** The listener's posting site; 12 is the only one. */
    public final int kind;
    public final NetworkMonitor host;
    public final ConnectivityListener listener;

    public ConnectivityTask(int kind, NetworkMonitor host, ConnectivityListener listener) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean connected = host.hasInternet();
        listener.connected = connected;
        host.getStatusSubject().onNext(connected ? NetworkAvailable.INSTANCE : NetworkNotAvailable.INSTANCE);
    }
}
