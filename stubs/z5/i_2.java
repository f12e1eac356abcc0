// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the error a request ends with (NimbusError).
package z5;

public final class i_2 extends Exception {
    /** The error type: 2 no bid, 3 network or request error, 4 render error. */
    public int errorType;

    public i_2(int errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    public i_2(String message) {
        super(message);
    }
}
