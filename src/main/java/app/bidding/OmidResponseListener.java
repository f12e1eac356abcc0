/*
 * Single shared listener, registered by ListenerRegistrar, whose response callback does nothing
 * beyond passing the ad to bh.e_2.t and whose b callback is empty. launchUnlessGoogle reads the
 * omidpn extra of the request. Unless bh.e_2.j returns true for that value and the excluded name,
 * it hands a new ThemeListItem for the request to l1_2.k0.
 */
package app.bidding;

import activation.config.r1_2;

import ud.l1_2;

public final class OmidResponseListener implements NimbusCallback {

    public static final OmidResponseListener INSTANCE;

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
        bh.e_2.t(nimbusAd, "nimbusResponse");
    }

    /** Launches the work for the request unless its "omidpn" extra is "Google". */
    public final void launchUnlessGoogle( final AdRequest2 request ) {

        bh.e_2.t(request, "request");

        final r1_2 extra = request.requestData.i;
        // str is null when the request has no extras object and empty when the key is absent.
        String str;
        if ( extra != null ) {
            str = (String) extra.a.get("omidpn");
            if ( str == null ) {
                str = "";
            }
        }
        else {
            str = null;
        }
        if ( bh.e_2.j(str, "Google") ) {
            return;
        }
        l1_2.k0( new ThemeListItem( request, null ) );

    }

}
