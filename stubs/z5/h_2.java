// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the listener a request's error goes to (NimbusError.Listener).
package z5;

public interface h_2 {
    void b(i_2 error);
}
