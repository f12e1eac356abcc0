/*
 * A value type holding the quick-links list's background color and item label color; two themes
 * are equal when both colors match.
 */
package app.quicklinks;

import text.StringBuilderUtils;

public final class QuickLinksPluginTheme {
    public final int listBackgroundColor;
    public final int listItemLabelColor;

    public QuickLinksPluginTheme(int i, int i2) {
        this.listBackgroundColor = i;
        this.listItemLabelColor = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickLinksPluginTheme)) {
            return false;
        }
        QuickLinksPluginTheme quickLinksPluginTheme = (QuickLinksPluginTheme) obj;
        return this.listBackgroundColor == quickLinksPluginTheme.listBackgroundColor && this.listItemLabelColor == quickLinksPluginTheme.listItemLabelColor;
    }

    @Override
    public final int hashCode() {
        // Combines the two colors with the multiplier 31, matching equals: for example, colors 1
        // and 2 give 1*31+2 = 33.
        return (this.listBackgroundColor * 31) + this.listItemLabelColor;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("QuickLinksPluginTheme(listBackgroundColor=").append(this.listBackgroundColor).append(", listItemLabelColor="), this.listItemLabelColor, ")");
    }
}
