/*
 * A grid entry for a regular vibe. It holds a thumbnail URL, a width-to-height ratio, a list
 * index, the main creative format and a separate preview format, and compares and hashes them
 * field by field.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.Vibe;

public final class MediaItem implements VibeItem {
    public final String thumbnailUrl;
    public final float widthHeightRatio;
    public final Vibe vibe;
    public final Vibe.Creative format;
    public final int index;
    public final Vibe.Creative previewFormat;

    public MediaItem(String thumbnailUrl, float widthHeightRatio, Vibe item, Vibe.Creative format, int index, Vibe.Creative previewFormat) {
        // Only previewFormat is checked: a null fails before any field is set, while thumbnailUrl
        // may be null.
        Intrinsics.checkNotNullParameter(previewFormat, "previewFormat");
        this.thumbnailUrl = thumbnailUrl;
        this.widthHeightRatio = widthHeightRatio;
        this.vibe = item;
        this.format = format;
        this.index = index;
        this.previewFormat = previewFormat;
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
        // Uses the string form of the vibe's type, so it needs a non-null vibe.
        return this.vibe.getType().toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaItem)) {
            return false;
        } else {
            MediaItem otherItem = (MediaItem)other;
            if (!Intrinsics.areEqual(this.thumbnailUrl, otherItem.thumbnailUrl)) {
                return false;
            } else if (Float.compare(this.widthHeightRatio, otherItem.widthHeightRatio) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.vibe, otherItem.vibe)) {
                return false;
            } else if (!Intrinsics.areEqual(this.format, otherItem.format)) {
                return false;
            } else if (this.index != otherItem.index) {
                return false;
            } else if (!Intrinsics.areEqual(this.previewFormat, otherItem.previewFormat)) {
                return false;
            } else
                return true;
        }
    }

    @Override
    public int hashCode() {
        // A null thumbnailUrl hashes as 0. The fields are folded in with multiply-by-31 steps, in
        // the same order equals checks them.
        int hash = (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode()) * 31;
        hash = (Float.hashCode(this.widthHeightRatio) + hash) * 31;
        hash = (this.vibe.hashCode() + hash) * 31;
        // The index is added after format's hash is scaled. For example, format hash 0 on an
        // accumulated 0 with index 4 gives (0*31 + 4)*31 = 124 before previewFormat's hash is
        // added.
        hash = ((this.format.hashCode() + hash) * 31 + this.index) * 31;
        return this.previewFormat.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "MediaView(thumbnailUrl=" + this.thumbnailUrl + ", widthHeightRatio=" + this.widthHeightRatio
                + ", vibe=" + this.vibe + ", format=" + this.format + ", index=" + this.index
                + ", previewFormat=" + this.previewFormat + ")";
    }
}
