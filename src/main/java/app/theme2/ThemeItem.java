/*
 * Signals that one theme is installed. Two events for the same theme id are equal and hash alike,
 * so collections and comparisons treat them as one.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;

/** The event that a theme finished downloading and is installed. */
public final class ThemeItem extends RecentsRequest {
    public final String themeId;

    /**
     * The id must not be null, because hashCode calls it directly.
     */
    public ThemeItem(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.themeId = id;
    }

    @Override
    public final String a() {
        return this.themeId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ThemeItem && Intrinsics.areEqual(this.themeId, ((ThemeItem) obj).themeId));
    }

    @Override
    public final int hashCode() {
        return this.themeId.hashCode();
    }
}
