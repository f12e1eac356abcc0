// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the error a request ends with (NimbusError).
package z5;

public final class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
