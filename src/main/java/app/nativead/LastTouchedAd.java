/*
 * Pairs an int index with a non-null NativeAd, with equality and hashing over both.
 */
package app.nativead;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeAd;

public final class LastTouchedAd {
    public final NativeAd ad;
    public final int index;

    public LastTouchedAd(int i3, NativeAd ad2) {
        // A null ad throws NullPointerException here, which lets hashCode call ad.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(ad2, "ad");
        this.index = i3;
        this.ad = ad2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LastTouchedAd) {
                LastTouchedAd lastTouchedAd = (LastTouchedAd) obj;
                // Compares ads with Intrinsics.areEqual, which delegates to the ad's own equals.
                return this.index == lastTouchedAd.index && Intrinsics.areEqual(this.ad, lastTouchedAd.ad);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For index 2 the hash is ad.hashCode() + 62.
        return this.ad.hashCode() + (this.index * 31);
    }

    public final String toString() {
        return "LastTouchedAd(index=" + this.index + ", ad=" + this.ad + ")";
    }
}
