/*
 * Builds the request payload for one placement when constructed: a single slot whose placement
 * position is the given id, marked interstitial 0 and secure 1, plus omidpn and omidpv extras and
 * the current Nimbus session id. The payload is kept in requestData and can still be changed
 * afterwards, as resetOmidParams does. The verification array in slots travels with the request,
 * and BidCallback copies it onto each parsed ad.
 */
package app.bidding;

import activation.config.ActivationSettings;
import activation.config.PlacementSpec;
import activation.config.RequestParams;
import activation.config.SlotConfig;
import com.adsbynimbus.Nimbus;
import tracking.Verification;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AdRequest2 {
    public static final byte[] FIRST_IDS = new byte[]{3, 5, 6, 7};
    public static final byte[] SECOND_IDS = new byte[]{2, 5, 3, 6, 7, 8};
    public int attempts;
    public String mediaUrl = "";
    public final String placementId;
    public final ActivationSettings requestData;
    public final LinkedHashSet seen = new LinkedHashSet();
    public final LinkedHashSet listeners = new LinkedHashSet();
    /**
     * Starts as an empty array rather than null, so an ad parsed before any slots are assigned
     * still gets a non-null verifications array.
     */
    public Verification[] slots = new Verification[0];
    public String token;

    public AdRequest2(final String placementId) {
        final SlotConfig[] array = new SlotConfig[1];
        final PlacementSpec spec = new PlacementSpec();
        spec.position = placementId;
        final SlotConfig slot = new SlotConfig();
        slot.interstitial = 0;
        slot.secure = 1;
        slot.placement = spec;
        array[0] = slot;
        final RequestParams extra = new RequestParams();
        extra.extras.put("omidpn", "Adsbynimbus");
        extra.extras.put("omidpv", "2.19.2");
        final ActivationSettings placementSettings = new ActivationSettings();
        placementSettings.entries = array;
        placementSettings.extra = extra;
        // Nimbus.sessionId is read once here, so a session id that changes later does not reach
        // this request's extras.
        placementSettings.extras.put("session_id", Nimbus.sessionId);
        this.placementId = placementId;
        this.requestData = placementSettings;
    }

    /**
     * This replaces the whole extra map, so any other entries on requestData.extra are dropped.
     * OmidResponseListener reads omidpn from this map.
     */
    public final void resetOmidParams() {
        final RequestParams extra = new RequestParams();
        extra.extras.put("omidpn", "Adsbynimbus");
        extra.extras.put("omidpv", "2.19.2");
        this.requestData.extra = extra;
    }
}
