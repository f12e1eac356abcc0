// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the request listener (NimbusAdManager.Listener).
package z5;

public interface c_2 {
    void a(g6.k_2 response);

    void b(i_2 error);

    void c(d6.b_2 adController);
}
