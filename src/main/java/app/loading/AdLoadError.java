package app.loading;

/** The error of an ad that was returned but could not be shown. */
public class AdLoadError extends AdError {
    public AdLoadError(int errorType, String message, Throwable cause) {
        super(errorType, message, cause);
    }
}
