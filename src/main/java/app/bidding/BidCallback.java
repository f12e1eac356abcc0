/*
 * Receives the OkHttp outcome of a bid call and routes it to the NimbusClient. A parsed NimbusAd
 * goes to reportResponse, while transport failures, non-success replies and parsing exceptions all
 * go to reportError with a code. The listener is passed to both calls and is cast to z5.h_2 for
 * errors, so it must implement that type too.
 */
package app.bidding;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class BidCallback implements Callback {
    public final NimbusClient nimbus;
    public final ResponseHandler listener;
    public final AdRequest2 request;

    public BidCallback(
            final NimbusClient nimbusClient,
            final ResponseHandler listener,
            final AdRequest2 request
    ) {
        this.nimbus = nimbusClient;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onFailure(final okhttp3.Call call, final IOException e) {

        Intrinsics.checkNotNullParameter(call, "call");

        // Code -1 marks a failure before any HTTP response arrived.
        this.nimbus.reportError( -1, e, (z5.h_2) listener );
    }

    /**
     * Success needs isSuccessful() to be true and a non-null body. Any other case reports code() with the
     * body text, or with message() when there is no body.
     */
    @Override
    public final void onResponse(final okhttp3.Call call, final Response response ) {

        Exception errorException = null;
        try {
            final ResponseBody body = response.body();
            if ( response.isSuccessful() && body != null ) {
                final String string = body.string();
                Intrinsics.checkNotNullExpressionValue(string, "body.string()");
                final c6.c_2 parse = c6.b_2.a( c6.c_2.Companion, string );
                final NimbusAd nimbusResponse = new NimbusAd(parse);
                nimbusResponse.verifications = this.request.slots;
                this.nimbus.reportResponse( nimbusResponse, listener );
            }
            else {
                final int code = response.code();
                String message;
                // body.string() consumes the body, which OkHttp allows only once. For an error
                // reply its text becomes the exception message, and the status message is used
                // only when there is no body.
                if ( body == null || ( message = body.string() ) == null ) {
                    message = response.message();
                }
                errorException = new RuntimeException(message);
                nimbus.reportError( code, errorException, (z5.h_2) listener );
            }
        }
        catch (final Exception ex) {
            // Any exception from reading, parsing or either report call lands here and is reported
            // with code -2. That includes an exception thrown by a handler inside reportResponse.
            final String message = ex.getMessage();
            String logMessage = message;
            if (message == null) {
                logMessage = "Error parsing Nimbus response";
            }
            a6.c_2.a(6, logMessage);
            this.nimbus.reportError( -2, ex, (z5.h_2) listener );
        }
        finally {
            // Closing in finally releases the response on every path, including the error ones.
            response.close();
        }
    }

}
