/*
 * Holds the five values of an icon click fallback image as final fields set once in the
 * constructor, and gives them value semantics. equals, hashCode and toString are final and read
 * the same five fields, so two instances with matching fields compare and hash alike. Writing to a
 * Parcel is left to concrete subclasses.
 */
package ads;

import android.os.Parcelable;

import androidx.constraintlayout.widget.i_2;

/**
 * Contains icon click fallback image info.
 */
public abstract class IconClickFallbackImage implements Parcelable {

    public final int width;
    public final int height;
    public final String altText;
    public final String creativeType;
    public final String staticResourceUri;

    public IconClickFallbackImage(
            int width,
            int height,
            String altText,
            String creativeType,
            String staticResourceUri) {
        this.width = width;
        this.height = height;
        this.altText = altText;
        this.creativeType = creativeType;
        this.staticResourceUri = staticResourceUri;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof accepts any subclass and rejects null, so a null argument falls through to
        // false; each string field matches when both sides are null or both are equal.
        if (o instanceof IconClickFallbackImage) {
            IconClickFallbackImage that = (IconClickFallbackImage) o;
            return this.width == that.width
                    && this.height == that.height
                    && (this.altText == null ? that.altText == null : this.altText.equals(that.altText))
                    && (this.creativeType == null ? that.creativeType == null : this.creativeType.equals(that.creativeType))
                    && (this.staticResourceUri == null ? that.staticResourceUri == null : this.staticResourceUri.equals(that.staticResourceUri));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field, with a
        // null string contributing 0; int overflow wraps silently. Example: the first step gives
        // 1000003, and a width of 320 XORs that to 1000195.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= width;
        h$ *= 1000003;
        h$ ^= height;
        h$ *= 1000003;
        h$ ^= (altText == null) ? 0 : altText.hashCode();
        h$ *= 1000003;
        h$ ^= (creativeType == null) ? 0 : creativeType.hashCode();
        h$ *= 1000003;
        h$ ^= (staticResourceUri == null) ? 0 : staticResourceUri.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return i_2.l(new StringBuilder("IconClickFallbackImage{width=").append(width).append(", height=").append(height)
                .append(", altText=").append(altText).append(", creativeType=").append(creativeType)
                .append(", staticResourceUri="), staticResourceUri, "}");
    }
}
