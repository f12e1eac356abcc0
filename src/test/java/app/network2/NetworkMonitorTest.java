/*
 * Checks that NetworkMonitor reports the current internet state and emits each change once.
 * setInternet gives the active network capabilities with or without internet, and hasInternet
 * reflects them. Subscribing registers one connectivity callback, and the test drives that
 * callback by hand. Disposing the subscription removes the callback again.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    @Test
    public void reportsTheConnectionComingAndGoing() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The monitor gets a main-looper handler, so work it posts only runs when the main looper
        // is idled.
        NetworkMonitor monitor = new NetworkMonitor(context, new Handler(Looper.getMainLooper()));
        setInternet(connectivity, true);
        // Read before any subscription, so hasInternet depends only on the active network's
        // capabilities, not on callbacks.
        assertTrue(monitor.hasInternet());

        List<Object> states = new ArrayList<>();
        // Subscribing is what registers the callback, as the count of one on the next line shows.
        Disposable subscription = monitor.observeChanges().subscribe(states::add);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);

        callback.onAvailable(network);
        shadowOf(Looper.getMainLooper()).idle();
        // Capabilities lose internet before onLost, so the state read while the loss is handled is
        // "not available".
        setInternet(connectivity, false);
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        // The same network is lost a second time; the expected list has a single
        // NetworkNotAvailable, so a repeated loss emits nothing new.
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(monitor.hasInternet());
        // Only the two changes appear; the internet present before subscribing is not emitted as a
        // separate first state.
        assertEquals(List.of(NetworkAvailable.INSTANCE, NetworkNotAvailable.INSTANCE), states);
        subscription.dispose();
        // Dispose unregisters the network callback, leaving the connectivity manager with none.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }

    /**
     * With internet false the capabilities are empty, not merely missing the internet flag among
     * others.
     */
    private static void setInternet(ConnectivityManager connectivity, boolean internet) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
