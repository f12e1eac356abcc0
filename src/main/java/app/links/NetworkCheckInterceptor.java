/*
 * An OkHttp interceptor that fails a request before any network work when the monitor reports no
 * internet, and otherwise passes the request down the chain unchanged.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import app.network2.ConfigRepository;
import app.network2.NetworkMonitor;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class NetworkCheckInterceptor implements Interceptor {
    public final ConfigRepository networkObserver;

    public NetworkCheckInterceptor(ConfigRepository networkObserver) {
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        this.networkObserver = networkObserver;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // The injected repository is cast to NetworkMonitor, so any other implementation fails
            // with ClassCastException.
            if (!((NetworkMonitor) this.networkObserver).hasInternet()) {
                // Because this is an IOException, OkHttp reports it as an ordinary call failure.
                throw new NetworkUnavailableException();
            }
            return chain.proceed(chain.request());
        } catch (Throwable throwable) {
            // intercept here declares no checked exceptions, so the IOException is rethrown
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
