package app.bidding;

import bq.f_2;
import bq.j0_2;
import bq.m0_2;

import java.io.IOException;

public final class BidCallback implements f_2 {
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
    public final void onFailure(final bq.e_2 call, final IOException e) {

        bh.e_2.t(call, "call");

        this.nimbus.reportError( -1, e, (z5.h_2) listener );
    }

    /**
     * Success needs U to be true and a non-null body. Any other case reports status d with the
     * body text, or with c when there is no body.
     */
    @Override
    public final void onResponse(final bq.e_2 call, final j0_2 response ) {

        Exception errorException = null;
        try {
            final m0_2 body = response.j;
            if ( response.U && body != null ) {
                final String string = body.string();
                bh.e_2.s(string, "body.string()");
                final c6.c_2 parse = c6.b_2.a( c6.c_2.Companion, string );
                final NimbusAd nimbusResponse = new NimbusAd(parse);
                nimbusResponse.verifications = this.request.slots;
                this.nimbus.reportResponse( nimbusResponse, listener );
            }
            else {
                final int code = response.d;
                String message;
                if ( body == null || ( message = body.string() ) == null ) {
                    message = response.c;
                }
                errorException = new RuntimeException(message);
                nimbus.reportError( code, errorException, (z5.h_2) listener );
            }
        }
        catch (final Exception ex) {
            final String message = ex.getMessage();
            String logMessage = message;
            if (message == null) {
                logMessage = "Error parsing Nimbus response";
            }
            a6.c_2.a(6, logMessage);
            this.nimbus.reportError( -2, ex, (z5.h_2) listener );
        }
        finally {
            // The response is closed on every path, even after its body was read.
            response.close();
        }
    }

}
