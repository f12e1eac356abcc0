/*
 * Connectivity callback that acts when a network becomes available or is lost. Either event posts
 * ImeTask id 1 on the IME's handler, and that task then calls onNetworkChanged on every registered
 * lifecycle listener.
 */
package app.ime.bridge;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.MochaIME;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public static final int NO_FLAGS;
    public final MochaIME ime;

    static {
        NO_FLAGS = 0;
    }

    public NetworkChangeCallback(MochaIME ime) {
        this.ime = ime;
    }

    // Listeners are told about the change one second later.
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        MochaIME ime = this.ime;
        // Each event posts its own task, so two events close together give two notifications. The
        // superclass call runs after posting.
        ime.mHandler.postDelayed(new ImeTask(ime, 1), 1000L);
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        MochaIME ime = this.ime;
        ime.mHandler.postDelayed(new ImeTask(ime, 1), 1000L);
        super.onLost(network);
    }
}
