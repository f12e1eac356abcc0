/*
 * Network callback that reacts to both gained and lost networks by scheduling the same
 * ConnectivityTask on the NetworkMonitor's handler. The task is built once in the constructor from
 * the host and this listener.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import app.tasks.ConnectivityTask;

public final class ConnectivityListener extends ConnectivityManager.NetworkCallback {

	public static final int DEFAULT = 0;
	public final NetworkMonitor host;
	public final ConnectivityTask callback;
	public boolean connected;

	public ConnectivityListener(NetworkMonitor host) {
		super();
		this.host = host;
		callback = new ConnectivityTask(12, host, this);
	}

	@Override
	public final void onAvailable(Network network) {
		Intrinsics.checkNotNullParameter(network, "network");
		Handler handler = host.handler;
		ConnectivityTask task = callback;
		// Removing the task first drops any post of it that is still pending, so a burst of
		// callbacks leaves one queued run instead of many.
		handler.removeCallbacks(task);
		handler.post(task);
	}

	@Override
	public final void onLost(Network network) {
		Intrinsics.checkNotNullParameter(network, "network");
		Handler handler = host.handler;
		ConnectivityTask task = callback;
		handler.removeCallbacks(task);
		handler.post(task);
	}
}
