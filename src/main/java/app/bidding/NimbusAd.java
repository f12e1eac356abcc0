/*
 * Wraps one parsed bid (c6.c_2) as a z5.b_2 and serves the bid's fields through the interface
 * methods, mostly reading them straight from the bid. Tracker lists are looked up by key in the
 * bid's p map each time c is called. The verification array is assigned from outside after
 * construction, by BidCallback from the request.
 */
package app.bidding;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Map;

public final class NimbusAd implements z5.b_2 {
    /**
     * Transient, so Java serialization leaves it out; it is null until a caller assigns it.
     */
    public transient tracking.Verification[] verifications;
    public final String id;
    public final c6.c_2 bid;

    public NimbusAd(final c6.c_2 bid) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        this.bid = bid;
        // The id is copied once at construction, and b() returns this copy.
        this.id = bid.b;
        final Map extras = bid.p;

        c6.c_2 bidData;
        if ( extras.containsKey("impression_trackers") ) {
            bidData = bid;
        }
        else {
            bidData = null;
        }
        if ( bidData != null ) {
            final String[] impressionTrackers = (String[]) bidData.p.get("impression_trackers");
        }

        c6.c_2 bidData2;
        if ( extras.containsKey("click_trackers") ) {
            bidData2 = bid;
        }
        else {
            bidData2 = null;
        }
        if ( bidData2 != null ) {
            final String[] clickTrackers = (String[]) bidData2.p.get("click_trackers");
        }

    }

    @Override
    public final String a() {
        return this.bid.k;
    }

    @Override
    public final String b() {
        return this.id;
    }

    /** Returns the impression trackers for event 2, the click trackers for event 3, else null. */
    @Override
    public final Collection c(final int event) {

        // Events map to trackers through i = event - 1. Event 2 gives i = 1 and the
        // impression_trackers array, event 3 gives i = 2 and click_trackers, and any other
        // non-zero value gives null. Event 0 ends in a NullPointerException from throw null.
        androidx.constraintlayout.widget.i_2.u(event, "event");
        Collection result = null;
        final int i = event - 1;
        if ( event == 0) throw null;

        final c6.c_2 bid = this.bid;
        if (i == 1) {

            final String[] array = (String[]) bid.p.get("impression_trackers");
            Collection impressions;
            // A missing key yields null rather than an empty list. A present array is wrapped by
            // Arrays.asList, a fixed-size view backed by the stored array.
            if ( array != null ) {
                impressions = java.util.Arrays.asList(array);
            }
            else  {
                impressions = null;
            }

            final Collection it = impressions;
            result = it;
        }
        else if ( i == 2 ) {

            final String[] array2 = (String[]) bid.p.get("click_trackers");
            Collection clicks;
            if ( array2 != null ) {
                clicks = java.util.Arrays.asList(array2);
            }
            else  {
                clicks = null;
            }

            final Collection it2 = clicks;
            result = it2;
        }
        return result;
    }


    @Override
    public final int d() {
        return this.bid.h;
    }

    @Override
    public final String e() {
        return this.bid.m;
    }

    @Override
    public final tracking.Verification[] f() {
        return this.verifications;
    }

    @Override
    public final String g() {
        return this.bid.l;
    }

    @Override
    public final int h() {
        return this.bid.i;
    }

    /**
     * i() and j() are true only for positive values, so 0 and negative values both give false.
     */
    @Override
    public final boolean i() {
        return this.bid.n > 0;
    }

    @Override
    public final boolean j() {
        return this.bid.j > 0;
    }

    @Override
    public final String position() {
        return this.bid.o;
    }

    @Override
    public final String type() {
        return this.bid.a;
    }
}
