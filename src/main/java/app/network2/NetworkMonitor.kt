/*
 * Exposes network status changes as an Observable backed by one shared subject. It keeps a single
 * connectivity callback registered with the system only while subscriptions exist. observeChanges
 * counts subscriptions in retryCount: the first subscribe registers networkCallback on handler,
 * and the last termination unregisters it. hasInternet answers synchronously from the active
 * network's capabilities, whether or not anyone is subscribed.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import app.links.ObservableInvoker

class NetworkMonitor(
    context: Context,
    @JvmField val handler: Handler
) : ConfigRepository {
    val statusSubject: PublishSubject<Any> = PublishSubject.create<Any>()
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Holds the number of live subscriptions to observeChanges; it goes from 0 to 1 on the first
     * subscribe and back to 0 when the last one ends.
     */
    val retryCount = AtomicInteger(0)
    val networkCallback = ConnectivityListener(this)
    /**
     * Matches networks that use Wi-Fi or cellular transport and report internet capability.
     */
    val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    override fun observeChanges(): Observable<Any> {
        return statusSubject
            .compose(ObservableInvoker())
            .doOnSubscribe {
                // the callback stays registered while at least one observer is subscribed
                if (retryCount.getAndIncrement() == 0) {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback, handler)
                }
            }.doFinally {
                // doFinally runs once per subscription on completion, error or disposal, so the
                // count falls as often as it rose.
                if (retryCount.decrementAndGet() == 0) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
            }
    }

    override fun hasInternet(): Boolean {
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A missing active network or missing capabilities gives false.
        return activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
