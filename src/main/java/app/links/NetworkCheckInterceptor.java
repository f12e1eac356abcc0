package app.links;

import app.network2.ConfigRepository;
import app.network2.NetworkMonitor;
import bq.j0_2;
import bq.v_2;
import gq.g_2;

public final class NetworkCheckInterceptor implements v_2 {
    public final ConfigRepository networkObserver;

    public NetworkCheckInterceptor(ConfigRepository networkObserver) {
        bh.e_2.t(networkObserver, "networkObserver");
        this.networkObserver = networkObserver;
    }

    @Override
    public final j0_2 a(g_2 chain) {
        try {
            if (!((NetworkMonitor) this.networkObserver).hasInternet()) {
                throw new NetworkUnavailableException();
            }
            return chain.b(chain.e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
