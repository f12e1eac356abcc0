package app.bidding;

import activation.config.r1_2;
import activation.config.v0_2;
import activation.config.w0_2;
import activation.config.y_2;

import java.util.Set;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AdRequest2 {
    public static final byte[] FIRST_IDS = new byte[]{3, 5, 6, 7};
    public static final byte[] SECOND_IDS = new byte[]{2, 5, 3, 6, 7, 8};
    public int attempts;
    public String mediaUrl = "";
    public final String placementId;
    public final y_2 requestData;
    public final LinkedHashSet seen = new LinkedHashSet();
    public final LinkedHashSet listeners = new LinkedHashSet();
    /**
     * slots starts empty, never null. BidCallback copies it into each NimbusAd's verifications.
     */
    public ab.i_2[] slots = new ab.i_2[0];
    public String token;

    /**
     * Builds one slot around a spec for this placement, then adds the omid extras and the session
     * id.
     */
    public AdRequest2(final String placementId) {
        final w0_2[] array = new w0_2[1];
        final Object companion = v0_2.Companion;
        final Set empty = kotlin.collections.SetsKt.emptySet();
        final v0_2 spec = new v0_2();
        spec.a = placementId;
        spec.b = empty;
        spec.c = null;
        spec.d = null;
        final w0_2 slot = new w0_2();
        slot.a = null;
        slot.b = null;
        slot.c = null;
        slot.d = 0;
        slot.e = 1;
        slot.f = spec;
        array[0] = slot;
        final NimbusClient instance = NimbusProvider.instance;
        final r1_2 extra = new r1_2();
        final boolean nimbusFlag = z5.a_2.a;
        final ArrayList nimbusList = z5.j_2.a;
        extra.a.put("omidpn", "Adsbynimbus");
        extra.a.put("omidpv", "2.19.2");
        final y_2 placementSettings = new y_2(array, extra);
        placementSettings.k.put("session_id", z5.a_2.b);
        this.placementId = placementId;
        this.requestData = placementSettings;
    }

    /**
     * This replaces the whole extra map, so any other entries on requestData.i are dropped.
     * OmidResponseListener reads omidpn from this map.
     */
    public final void resetOmidParams() {
        final r1_2 extra = new r1_2();
        extra.a.put("omidpn", "Adsbynimbus");
        extra.a.put("omidpv", "2.19.2");
        this.requestData.i = extra;
    }
}
