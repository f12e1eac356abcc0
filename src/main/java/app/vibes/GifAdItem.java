/*
 * A grid entry for a GIF ad. It pairs the ad's data and native ad object with the vibe and
 * creative format it represents, and exposes them through VibeItem.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.qualeren.sdk.Vibe;

public final class GifAdItem implements VibeItem {
    public final GifAdData data;
    public final Vibe vibe;
    public final Vibe.Creative format;
    public final int index;
    /**
     * Not part of equals, hashCode or toString, so two items that differ only in their native ad
     * compare equal.
     */
    public final NativeCustomFormatAd nativeAd;

    public GifAdItem(GifAdData data, Vibe item, Vibe.Creative format, NativeCustomFormatAd nativeAd) {
        this.data = data;
        this.vibe = item;
        this.format = format;
        // No constructor argument sets the index, so getIndex returns -1 for every ad item.
        this.index = -1;
        this.nativeAd = nativeAd;
    }

    @Override
    public Vibe getVibe() {
        return this.vibe;
    }

    @Override
    public Vibe.Creative getFormat() {
        return this.format;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public String getDescription() {
        // Every ad item returns this same label, while MediaItem reports its vibe's type.
        return "gifad";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GifAdItem)) {
            return false;
        } else {
            GifAdItem otherItem = (GifAdItem)other;
            if (!Intrinsics.areEqual(this.data, otherItem.data)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vibe, otherItem.vibe)) {
                return false;
            } else if (!Intrinsics.areEqual(this.format, otherItem.format)) {
                return false;
            } else if (this.index != otherItem.index) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // data, vibe and format are dereferenced directly, so all three must be non-null for
        // hashing. index is added last, without a further multiply.
        int hash = this.data.hashCode() * 31;
        hash = (this.vibe.hashCode() + hash) * 31;
        return (this.format.hashCode() + hash) * 31 + this.index;
    }

    @Override
    public String toString() {
        return "AdView(data=" + this.data + ", vibe=" + this.vibe + ", format=" + this.format + ", index=" + this.index + ")";
    }
}
