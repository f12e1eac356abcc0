/*
 * Immutable triple of layout heights: baseline, browser address bar and bottom container. equals
 * and hashCode are value-based, so two instances holding the same three numbers compare equal and
 * can stand for one layout state.
 */
package com.qualeren.sdk.search.internal;

public final class SearchLayoutValues {
    public final int baselineHeight;
    public final int browserAddressBarHeight;
    public final int bottomContainerHeight;

    public SearchLayoutValues(int baselineHeight, int browserAddressBarHeight, int bottomContainerHeight) {
        this.baselineHeight = baselineHeight;
        this.browserAddressBarHeight = browserAddressBarHeight;
        this.bottomContainerHeight = bottomContainerHeight;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Values(baselineHeight=");
        sb2.append(this.baselineHeight);
        sb2.append(", browserAddressBarHeight=");
        sb2.append(this.browserAddressBarHeight);
        sb2.append(", bottomContainerHeight=");
        return k6.c_2.n(sb2, this.bottomContainerHeight, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchLayoutValues)) {
            return false;
        }
        SearchLayoutValues that = (SearchLayoutValues) other;
        return this.baselineHeight == that.baselineHeight && this.browserAddressBarHeight == that.browserAddressBarHeight && this.bottomContainerHeight == that.bottomContainerHeight;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with factor 31. For example, (1, 2, 3) gives ((1*31)+2)*31+3 =
        // 1026. It stays consistent with equals because both use the same three fields.
        return (((this.baselineHeight * 31) + this.browserAddressBarHeight) * 31) + this.bottomContainerHeight;
    }
}
