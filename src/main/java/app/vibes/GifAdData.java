/*
 * Immutable value holding a GIF ad's pixel size, URL and id, with equality over all four fields.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;

public final class GifAdData {
    public final int width;
    public final int height;
    public final String url;
    public final String id;

    public GifAdData(int width, int height, String url, String id) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.id = id;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GifAdData)) {
            return false;
        } else {
            // width and height are checked first. url and id use Intrinsics.areEqual, which counts
            // two nulls as equal.
            GifAdData otherAd = (GifAdData)other;
            if (this.width != otherAd.width) {
                return false;
            } else if (this.height != otherAd.height) {
                return false;
            } else if (Intrinsics.areEqual(this.url, otherAd.url)) {
                if (Intrinsics.areEqual(this.id, otherAd.id)) return true;
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts as (width*31 + height)*31; for example, width 2 and height 3 give 65*31 = 2015
        // before the URL is mixed in.
        int hash = (this.width * 31 + this.height) * 31;
        int urlHash = com.google.android.gms.internal.pal.a_2.q(this.url, hash, 31);
        // id.hashCode() is called directly, so hashing requires a non-null id.
        return this.id.hashCode() + urlHash;
    }


    @Override
    public String toString() {
        return androidx.constraintlayout.widget.i_2.l(new StringBuilder("GifAd(width=").append(this.width)
                .append(", height=").append(this.height).append(", url=").append(this.url).append(", id="),
                this.id, ")");
    }
}
