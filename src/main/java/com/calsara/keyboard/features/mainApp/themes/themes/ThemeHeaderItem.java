/*
 * Header entry in the themes list; two headers count as the same row when their titleRes values
 * match.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

public final class ThemeHeaderItem implements ThemeListItem {
    public final int titleRes;

    public ThemeHeaderItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
