package app.bidding;

import kotlin.jvm.internal.Intrinsics;
import activation.config.RequestParams;

import ud.l1_2;

public final class OmidResponseListener implements NimbusCallback {

    public static final OmidResponseListener INSTANCE;

    /**
     * Errors are ignored here.
     */
    @Override
    public final void b(final z5.i_2 nimbusError) {}

    public OmidResponseListener() {
        super();
    }

    static {
        INSTANCE = new OmidResponseListener();
    }

    @Override
    public final void onNimbusResponse(final NimbusAd nimbusAd) {
        Intrinsics.checkNotNullParameter(nimbusAd, "nimbusResponse");
    }

    /** Launches the work for the request unless its "omidpn" extra is "Google". */
    public final void launchUnlessGoogle( final AdRequest2 request ) {

        Intrinsics.checkNotNullParameter(request, "request");

        final RequestParams extra = request.requestData.extra;
        String str;
        if ( extra != null ) {
            str = extra.extras.get("omidpn");
            if ( str == null ) {
                str = "";
            }
        }
        else {
            str = null;
        }
        if ( Intrinsics.areEqual(str, "Google") ) {
            return;
        }
        l1_2.k0( new ThemeListItem( request, null ) );

    }

}
