/*
 * Wraps a required list of fallback images with value semantics: equals, hashCode and toString all
 * delegate to the list, so two wrappers are equal when their lists hold equal elements in the same
 * order.
 */
package ads;

import android.os.Parcelable;

import java.util.List;

import text.StringConcat;

/**
 * A wrapper around a list of icon click fallback images.
 */
public abstract class IconClickFallbackImages implements Parcelable {

    public final List iconClickFallbackImageList;

    public IconClickFallbackImages(List iconClickFallbackImageList) {
        // A null list is rejected at construction, so the delegating methods never see null; the
        // reference is stored as given, so later changes to that list show through them.
        if (iconClickFallbackImageList == null) {
            throw new NullPointerException("Null iconClickFallbackImageList");
        }
        this.iconClickFallbackImageList = iconClickFallbackImageList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IconClickFallbackImages) {
            IconClickFallbackImages that = (IconClickFallbackImages) o;
            return this.iconClickFallbackImageList.equals(that.iconClickFallbackImageList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= iconClickFallbackImageList.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("IconClickFallbackImages{iconClickFallbackImageList=",
                iconClickFallbackImageList.toString(), "}");
    }
}
