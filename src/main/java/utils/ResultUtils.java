package utils;

/** Result helpers that compiled suspend lambdas call. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the failure that a resumed continuation was given. */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
