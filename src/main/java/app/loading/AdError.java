package app.loading;

/** An error of an ad request or render, with its type. */
public class AdError extends Exception {
    /** The auction had no bid for the request. */
    public static final int NO_BID = 2;
    /** The request failed or its answer could not be read. */
    public static final int NETWORK_ERROR = 3;
    /** The ad could not be shown. */
    public static final int RENDERER_ERROR = 4;

    public final int errorType;

    public AdError(int errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }
}
