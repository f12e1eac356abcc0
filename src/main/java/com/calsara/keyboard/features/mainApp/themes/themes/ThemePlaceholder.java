package com.calsara.keyboard.features.mainApp.themes.themes;

/**
 * Grey tile shown while themes load or after loading failed; flag animates the placeholder.
 */
public final class ThemePlaceholder implements ThemeListItem {
    public final boolean flag;

    public ThemePlaceholder() {
        this(true);
    }

    public ThemePlaceholder(boolean flag) {
        this.flag = flag;
    }
}
