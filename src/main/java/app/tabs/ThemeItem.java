/*
 * A BackgroundItem keyed by a theme id that may be null; equals, hashCode and toString all follow
 * that id.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItem extends BackgroundItem {
    public final String themeId;

    public ThemeItem(String str) {
        // Stored without a null check, which is why equals and hashCode both handle a null
        // themeId.
        this.themeId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeItem)) {
            return false;
        }
        // areEqual counts two null ids as equal, so two ThemeItems with null ids match.
        if (!Intrinsics.areEqual(this.themeId, ((ThemeItem) obj).themeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.themeId;
        // A null id hashes to 0, consistent with equals treating null ids as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.widget.i_2.l(new StringBuilder("Themes(themeId="), this.themeId, ")");
    }
}
