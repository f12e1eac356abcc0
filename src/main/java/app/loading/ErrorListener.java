package app.loading;

/**
 * Receives the error of an ad request or render: the auction's NimbusError (z5.i_2) or a render's
 * AdError. Implementers override onError(NimbusError) or onEvent (the others forward to it).
 */
public interface ErrorListener extends z5.h_2 {

    default void onError(z5.i_2 error) {
        onEvent(new AdError(error.errorType, error.getMessage(), error));
    }

    default void onError(AdError error) {
        onEvent(error);
    }

    default void onEvent(AdError error) {
        onError(new z5.i_2(error.errorType, error.getMessage(), error));
    }

    @Override
    default void b(z5.i_2 error) {
        onError(error);
    }
}
