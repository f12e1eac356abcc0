/*
 * Immutable settings for a vibes panel: the bottom-right image, its click callback and a
 * visibility flag, plus integer hint, span-count and preview-height values. Equality and hashing
 * cover all six fields.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

public final class VibeViewParams {
    public final Drawable bottomRightImageDrawable;
    /**
     * May be null; hashCode counts a null callback as 0.
     */
    public final kotlin.jvm.functions.Function1 onBottomRightImageClicked;
    /**
     * VibesContentView.applyStyles shows the divider and image only when this is true.
     */
    public final boolean showBottomRightImage;
    /**
     * Read by VibesContentView.getHintRes as the hint resource.
     */
    public final int searchHint;
    public final int spanCountResource;
    public final int previewContentHeight;

    public VibeViewParams(Drawable bottomRightImageDrawable, kotlin.jvm.functions.Function1 onBottomRightImageClicked, boolean showBottomRightImage, int searchHint, int spanCountResource, int previewContentHeight) {
        this.bottomRightImageDrawable = bottomRightImageDrawable;
        this.onBottomRightImageClicked = onBottomRightImageClicked;
        this.showBottomRightImage = showBottomRightImage;
        this.searchHint = searchHint;
        this.spanCountResource = spanCountResource;
        this.previewContentHeight = previewContentHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VibeViewParams)) {
            return false;
        } else {
            VibeViewParams params = (VibeViewParams)other;
            if (!Intrinsics.areEqual(this.bottomRightImageDrawable, params.bottomRightImageDrawable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onBottomRightImageClicked, params.onBottomRightImageClicked)) {
                return false;
            } else if (this.showBottomRightImage != params.showBottomRightImage) {
                return false;
            } else if (this.searchHint != params.searchHint) {
                return false;
            } else if (this.spanCountResource != params.spanCountResource) {
                return false;
            } else if (this.previewContentHeight != params.previewContentHeight) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        // The drawable's hashCode is called without a null check, so hashing needs a non-null
        // drawable, while equals accepts null on both sides.
        int hash = this.bottomRightImageDrawable.hashCode();
        int part = 0;
        hash *= 31;
        kotlin.jvm.functions.Function1 onClicked = this.onBottomRightImageClicked;
        if (onClicked != null) part = onClicked.hashCode();

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int flag = this.showBottomRightImage ? 1231 : 1237;
        hash = ((hash + part) * 31 + flag) * 31;
        part = this.searchHint;
        hash = (hash + part) * 31;
        part = this.spanCountResource;
        // Example: drawable hash 1, a null callback, flag true and all three ints 0 give 1*31 =
        // 31, then (31+0)*31 + 1231 = 2192, then 67952, 2106512 and finally 65301872.
        return (hash + part) * 31 + this.previewContentHeight;
    }

    @Override
    public String toString() {
        return "VibeViewTypeParams(bottomRightImageDrawable=" + this.bottomRightImageDrawable + ", onBottomRightImageClicked=" + this.onBottomRightImageClicked + ", showBottomRightImage=" + this.showBottomRightImage + ", searchHint=" + this.searchHint + ", spanCountResource=" + this.spanCountResource + ", previewContentHeight=" + this.previewContentHeight + ")";
    }
}
